package org.maplibre.reactnative.components.customlayer;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.style.layers.Layer;

import java.util.Map;

/**
 * The project's custom-layer patch of the map library: a host type that builds the native layer of
 * an MLRNCustomLayer and hears its map's region, frame and option changes.
 */
public interface LayerHost {

   /** The layer to add to the map, or null when the host cannot build one. */
   Layer createLayer(String mapId, Map<String, ? extends Object> options, MapView mapView);

   void regionWillChange(String mapId, boolean animated);

   void regionIsChanging(String mapId);

   void regionDidChange(String mapId, boolean animated);

   void willStartRenderingFrame(String mapId);

   void didFinishRenderingFrame(String mapId, boolean fully);

   void didUpdateOptions(String mapId, Map<String, ? extends Object> options);

   void didDetach(String mapId, DetachReason reason);
}
