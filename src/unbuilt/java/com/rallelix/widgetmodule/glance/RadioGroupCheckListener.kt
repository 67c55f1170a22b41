package com.rallelix.widgetmodule.glance

import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

/**
 * Ensures only one option can be checked at a time across multiple radio groups.
 */
class RadioGroupCheckListener(
    private val guard: Ref.BooleanRef,
    private val group: RadioGroup,
    private val mode: Int
) : RadioGroup.OnCheckedChangeListener {
    
    /**
     * Checking an option here clears the other group. The shared guard stops that group's
     * listener, fired by clearCheck, from clearing this one back. Both mode branches behave the
     * same way.
     */
    override fun onCheckedChanged(_radioGroup: RadioGroup, i: Int) {
        when (mode) {
            0 -> {
                if (i != -1 && !guard.element) {
                    guard.element = true
                    // Clear the other group
                    group.clearCheck()
                    guard.element = false
                }
            }
            
            else -> {
                if (i != -1 && !guard.element) {
                    guard.element = true
                    // Clear the other group
                    group.clearCheck()
                    guard.element = false
                }
            }
        }
    }
}
