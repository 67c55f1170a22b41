package expo.modules.radargl

import android.content.Context
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Expo Module that exposes the RadarGL layer to JavaScript.
 *
 * Every layer call except ensureRegistered takes the layer id as its first
 * argument.
 */
class RadarGlModule : Module() {

  override fun definition() = ModuleDefinition {
    Name("RadarGlLayer")

    // ----- events -----

    Events("onSnapshot", "onLayerEvent")

    // ----- lifecycle -----

    OnCreate {
      // Fails module creation with an exception when no React context exists, rather than leaving
      // the lateinit context unset.
      context = requireNotNull(appContext.reactContext)
      store.attach(this@RadarGlModule)
    }

    OnDestroy {
      // Pairs with the attach in OnCreate.
      store.detach()
    }

    OnActivityEntersBackground {
    }

    OnActivityEntersForeground {
    }

    // ----- engine functions -----

    Function("ensureRegistered") {
      store.ensureRegistered(context)
    }

    // Declared as a synchronous Function, so the JS call blocks until the store updates; the other
    // layer calls return promises.
    Function("setPosition") { id: String, position: Double ->
      store.setPosition(id, position)
    }

    AsyncFunction("setPlaying") { id: String, playing: Boolean ->
      store.setPlaying(id, playing)
    }

    AsyncFunction("setDisplay") { id: String, display: Map<String, Any?> ->
      store.setDisplay(id, display)
    }

    AsyncFunction("setLoop") { id: String, loopLength: Double ->
      store.setLoop(id, loopLength)
    }

    AsyncFunction("dispose") { id: String ->
      store.dispose(id)
    }

    AsyncFunction("getSnapshot") { id: String ->
      store.getSnapshot(id)
    }

    AsyncFunction("getDebugStats") { id: String ->
      store.getDebugStats(id)
    }
  }

  /**
   * Reading this before OnCreate runs throws.
   */
  lateinit var context: Context

  private val store = RadarGlComponentCallbacks()
}
