/*
 * Holds a fixed catalogue of preset ranges for rain and temperature, each group kept in two unit
 * systems and built once from triples of numbers. The rain presets all start at zero and grow in
 * list order, while the temperature presets are not sorted by value.
 */
package com.rallelix.widgetmodule.glance.meteogram

/**
 * Pairs the rain and temperature preset groups, and as a data class two instances compare equal
 * when both groups compare equal.
 */
data class UnitRanges(
	val rain: RainUnits,
	val temperature: TemperatureUnits
) {
	/**
	 * In every triple, the second value minus the first is exactly four times the third: 0.0 to
	 * 0.2 with 0.05 gives 0.2 / 0.05 = 4, and -24.0 to -8.0 with 4.0 gives 16 / 4 = 4. The map
	 * keeps list order, so each index here matches the same index in the resulting lists.
	 */
	companion object {
		// Each entry is turned into a UnitRange from its three values in order
		val standard = UnitRanges(
			rain = RainUnits(
				inches = listOf(
					listOf(0.0, 0.2, 0.05),
					listOf(0.0, 0.4, 0.1),
					listOf(0.0, 0.8, 0.2),
					listOf(0.0, 1.6, 0.4),
					listOf(0.0, 2.0, 0.5),
					listOf(0.0, 4.0, 1.0),
					listOf(0.0, 8.0, 2.0),
					listOf(0.0, 20.0, 5.0),
					listOf(0.0, 40.0, 10.0),
					listOf(0.0, 80.0, 20.0)
				).map { UnitRange(it[0], it[1], it[2]) },
				millimeters = listOf(
					listOf(0.0, 4.0, 1.0),
					listOf(0.0, 8.0, 2.0),
					listOf(0.0, 20.0, 5.0),
					listOf(0.0, 40.0, 10.0),
					listOf(0.0, 80.0, 20.0),
					listOf(0.0, 120.0, 30.0),
					listOf(0.0, 160.0, 40.0),
					listOf(0.0, 200.0, 50.0),
					listOf(0.0, 400.0, 100.0),
					listOf(0.0, 600.0, 150.0)
				).map { UnitRange(it[0], it[1], it[2]) }
			),
			temperature = TemperatureUnits(
				fahrenheit = listOf(
					listOf(30.0, 70.0, 10.0),
					listOf(0.0, 40.0, 10.0),
					listOf(10.0, 50.0, 10.0),
					listOf(20.0, 60.0, 10.0),
					listOf(-10.0, 30.0, 10.0),
					listOf(-20.0, 20.0, 10.0),
					listOf(-30.0, 10.0, 10.0),
					listOf(-40.0, 0.0, 10.0),
					listOf(-50.0, -10.0, 10.0),
					listOf(-60.0, -20.0, 10.0),
					listOf(40.0, 80.0, 10.0),
					listOf(50.0, 90.0, 10.0),
					listOf(60.0, 100.0, 10.0),
					listOf(70.0, 110.0, 10.0),
					listOf(80.0, 120.0, 10.0),
					listOf(90.0, 130.0, 10.0),
					listOf(100.0, 140.0, 10.0),
					listOf(110.0, 150.0, 10.0),
					listOf(50.0, 110.0, 15.0),
					listOf(60.0, 120.0, 15.0)
				).map { UnitRange(it[0], it[1], it[2]) },
				celsius = listOf(
					listOf(4.0, 12.0, 2.0),
					listOf(-26.0, -18.0, 2.0),
					listOf(-20.0, -12.0, 2.0),
					listOf(-12.0, -4.0, 2.0),
					listOf(-8.0, 0.0, 2.0),
					listOf(-4.0, 4.0, 2.0),
					listOf(0.0, 8.0, 2.0),
					listOf(4.0, 12.0, 2.0),
					listOf(10.0, 18.0, 2.0),
					listOf(14.0, 22.0, 2.0),
					listOf(20.0, 28.0, 2.0),
					listOf(30.0, 38.0, 2.0),
					listOf(-24.0, -8.0, 4.0),
					listOf(-16.0, 0.0, 4.0),
					listOf(-8.0, 8.0, 4.0),
					listOf(0.0, 16.0, 4.0),
					listOf(12.0, 28.0, 4.0),
					listOf(-5.0, 15.0, 5.0),
					listOf(-10.0, 10.0, 5.0),
					listOf(-20.0, 0.0, 5.0),
					listOf(-30.0, -10.0, 5.0),
					listOf(-40.0, -20.0, 5.0),
					listOf(0.0, 20.0, 5.0),
					listOf(10.0, 30.0, 5.0),
					listOf(20.0, 40.0, 5.0),
					listOf(30.0, 50.0, 5.0),
					listOf(50.0, 70.0, 5.0)
				).map { UnitRange(it[0], it[1], it[2]) })

		)
	}

}
