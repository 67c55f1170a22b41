/*
 * Builds each row of the location list. It inflates a row layout when no recycled view is given,
 * then fills in the icon, name and country. It tints the icons with the theme's colorOnSurface. It
 * highlights the row whose position equals the selected position held on
 * LocationConfigurationActivity. Recycled rows keep their old state, so each branch sets
 * visibility and background explicitly.
 */
package com.rallelix.widgetmodule.glance

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.rallelix.widgetmodule.R

// ArrayAdapter for displaying locations in the config screen
class LocationAdapterWidget(context: Context, private val locations: ArrayList<Location>) :
    ArrayAdapter<Location>(context, 0, locations) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A non-null convertView is a recycled row and is reused as it is; only a null one is
        // inflated, with attachToRoot false so the list can attach it.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            val inflaterContext = inflater.cloneInContext(context)
            view = inflaterContext.inflate(R.layout.config_list_item, parent, false)
        }

        val location = locations[position]

        // view is non-null here because it is either the recycled row or the one just inflated.
        val locationImage: ImageView = view!!.findViewById(R.id.list_image)
        // Setting the icon
        locationImage.setImageResource(location.drawable)
        val typedValue = TypedValue()
        // With resolveRefs true, typedValue.data holds the final color int, not a reference to
        // another attribute.
        context.theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurface, typedValue, true)
        val drawableColor = typedValue.data
        // SRC_IN keeps the drawable's alpha shape and replaces its color with the theme color.
        locationImage.setColorFilter(
            drawableColor,
            PorterDuff.Mode.SRC_IN
        )
        // Tint the chevron icon
        view.findViewWithTag<ImageView>("chevron")?.setColorFilter(
            drawableColor,
            PorterDuff.Mode.SRC_IN
        )
        // Setting the Location name
        val locationName: TextView = view.findViewById(R.id.list_name)
        locationName.text = location.name
        // Setting the location country
        val locationType: TextView = view.findViewById(R.id.list_subname)

        locationName.setTextAppearance(com.google.android.material.R.style.TextAppearance_Material3_BodyLarge)
        locationType.setTextAppearance(com.google.android.material.R.style.TextAppearance_Material3_BodyMedium)

        // An empty country hides the subtitle. The else branch sets VISIBLE again, because a
        // recycled row may still be GONE.
        if (location.country.isEmpty()) {
            locationType.visibility = View.GONE // Hide the subname TextView if no country
        } else {
            locationType.text = location.country
            locationType.visibility = View.VISIBLE
        }

        // Highlight selected item
        if (position == LocationConfigurationActivity.MSELECTED_LOCATION_POSITION) {
            view.setBackgroundResource(R.color.row_highlight)
        } else {
            // Resetting to transparent stops a recycled row from keeping the highlight of an
            // earlier selected position.
            view.setBackgroundResource(R.color.transparent)
        }
        return view
    }
}
