/*
 * Holds a custom layer's id, host type, placement and options, and attaches or detaches the layer
 * through a host found by type in LayerHostRegistry. m stores the map and then, once both id and
 * host type are set, either requests the style with a LayerAttachCallback or, when no host is
 * found, schedules one retry of itself. n removes any current layer from the style, clears layer
 * and mapView, and tells the host the layer was detached with DetachReason.UNMOUNT. Changing a
 * placement property while a layer exists runs n and then m to add the layer again, and changing
 * options forwards them to the host.
 */
package org.maplibre.reactnative.components.customlayer

import android.content.Context
import expo.modules.radargl.RadarGlManager
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.style.layers.Layer
import org.maplibre.reactnative.components.c_2
import org.maplibre.reactnative.components.mapview.p_2

class CustomLayer2(context: Context) : c_2(context) {

  var layerID: String? = null
    private set
  var hostType: String? = null
  var aboveLayerID: String? = null
    set(value) {
      if (field != value) {
        field = value
        // Without a mapView only the field changes, and without a layer nothing is moved; the next
        // m call picks up the new value.
        val map = mapView ?: return
        if (layer != null) {
          n(map)
          m(map)
        }
      }
    }
  var belowLayerID: String? = null
    set(value) {
      if (field != value) {
        field = value
        // Same re-add rule as aboveLayerID.
        val map = mapView ?: return
        if (layer != null) {
          n(map)
          m(map)
        }
      }
    }
  var layerIndex: Int? = null
    set(value) {
      if (field != value) {
        field = value
        // Same re-add rule as aboveLayerID.
        val map = mapView ?: return
        if (layer != null) {
          n(map)
          m(map)
        }
      }
    }
  var options: Map<String, Any?>? = null
    set(value) {
      field = value
      val id = layerID ?: return
      val type = hostType ?: return
      layer ?: return
      // Options reach the host only when id, host type and a layer all exist; otherwise they are
      // only stored.
      val radarGlManager = LayerHostRegistry.find(type) ?: return
      (radarGlManager as RadarGlManager).didUpdateOptions(id, value)
    }

  var mapLibreMap: MapLibreMap? = null
  var mapView: p_2? = null
  var layer: Layer? = null
  var layerPending: Boolean = false

  fun setID(id: String?) {
    layerID = id
  }

  override fun m(mapView: p_2) {
    this.mapView = mapView
    this.mapLibreMap = mapView.mapLibreMap

    val id = layerID ?: return
    val type = hostType ?: return

    val radarGlManager = LayerHostRegistry.find(type)
    if (radarGlManager == null) {
      // No host is registered for this type yet; defer the add until one is.
      if (!layerPending) {
        layerPending = true
        // The retry runs m with whatever mapView is current then, so an n call in between, which
        // sets mapView to null, cancels it.
        val callback: () -> Unit = {
          layerPending = false
          this.mapView?.let { m(it) }
        }
        var shouldSchedule = true
        // Under the registry lock, the retry is queued in pendingCallbacks if pendingHosts lacks
        // the type; otherwise it is posted to the main handler instead.
        synchronized(LayerHostRegistry) {
          if (!LayerHostRegistry.pendingHosts.containsKey(type)) {
            LayerHostRegistry.pendingCallbacks
              .getOrPut(type) { mutableListOf() }
              .add(callback)
            shouldSchedule = false
          }
        }
        if (shouldSchedule) {
          LayerHostRegistry.mainHandler.post { callback() }
        }
      }
      return
    }

    mapLibreMap?.getStyle(
      LayerAttachCallback(this, mapView, id, radarGlManager, type)
    )
  }

  override fun n(mapView: p_2) {
    val id = layerID
    layer?.let {
      // A failed removal is only logged, so layer and mapView are still cleared and the host still
      // notified.
      try {
        mapLibreMap?.style?.removeLayer(it)
      } catch (e: Throwable) {
        com.facebook.common.logging.a.q("MLRNCustomLayer", "Failed to remove custom layer $id: ${e.message}")
      }
    }
    layer = null
    this.mapView = null
    val type = hostType
    if (id != null && type != null) {
      val radarGlManager = LayerHostRegistry.find(type)
      if (radarGlManager != null) {
        (radarGlManager as RadarGlManager).didDetach(id, DetachReason.UNMOUNT)
      }
    }
  }
}
