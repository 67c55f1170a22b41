/*
 * React Native view manager that creates CustomLayer2 views and copies JavaScript props onto them.
 * It maps afterId to aboveLayerID and beforeId to belowLayerID, and converts options from a
 * ReadableMap to a HashMap.
 */
package org.maplibre.reactnative.components.customlayer

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class MLRNCustomLayerManager : ViewGroupManager<CustomLayer2>() {

  override fun getName(): String = REACT_CLASS

  override fun createViewInstance(reactContext: ThemedReactContext): CustomLayer2 = CustomLayer2(reactContext)

  @ReactProp(name = "id")
  fun setId(customLayer: CustomLayer2, id: String?) {
    customLayer.setID(id)
  }

  @ReactProp(name = "hostType")
  fun setHostType(customLayer: CustomLayer2, hostType: String?) {
    customLayer.hostType = hostType
  }

  @ReactProp(name = "afterId")
  fun setAfterId(customLayer: CustomLayer2, afterId: String?) {
    customLayer.aboveLayerID = afterId
  }

  @ReactProp(name = "beforeId")
  fun setBeforeId(customLayer: CustomLayer2, beforeId: String?) {
    customLayer.belowLayerID = beforeId
  }

  /**
   * An unset prop arrives as the default -1, and any negative value becomes null. For example, -1
   * gives null and 0 stays 0.
   */
  @ReactProp(name = "layerIndex", defaultInt = -1)
  fun setLayerIndex(customLayer: CustomLayer2, layerIndex: Int) {
    customLayer.layerIndex = if (layerIndex < 0) null else layerIndex
  }

  @ReactProp(name = "options")
  fun setOptions(customLayer: CustomLayer2, options: ReadableMap?) {
    // A null map stays null, and the setter still forwards null to the host if a layer exists.
    customLayer.options = options?.toHashMap()
  }

  companion object {
    const val REACT_CLASS = "MLRNCustomLayer"
  }
}
