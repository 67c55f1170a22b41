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

    // The lifecycle and function bodies are the R8-extracted RadarGlAttachTask and
    // RadarGlNativeFunction1 (argument array in, kind selects the call).
    OnCreate {
      RadarGlAttachTask(this@RadarGlModule, 0).invoke()
    }

    OnDestroy {
      // Pairs with the attach in OnCreate.
      RadarGlAttachTask(this@RadarGlModule, 1).invoke()
    }

    OnActivityEntersBackground {
    }

    OnActivityEntersForeground {
    }

    // ----- engine functions -----

    Function("ensureRegistered") {
      RadarGlNativeFunction1(7).invoke(arrayOf<Any?>())
    }

    // Declared as a synchronous Function, so the JS call blocks until the store updates; the other
    // layer calls return promises.
    Function("setPosition") { id: String, position: Double ->
      RadarGlNativeFunction1(6).invoke(arrayOf<Any?>(id, position))
    }

    AsyncFunction("setPlaying") { id: String, playing: Boolean ->
      RadarGlNativeFunction1(3).invoke(arrayOf<Any?>(id, playing))
    }

    AsyncFunction("setDisplay") { id: String, display: Map<String, Any?> ->
      RadarGlNativeFunction1(4).invoke(arrayOf<Any?>(id, display))
    }

    AsyncFunction("setLoop") { id: String, loopLength: Double ->
      RadarGlNativeFunction1(5).invoke(arrayOf<Any?>(id, loopLength))
    }

    AsyncFunction("dispose") { id: String ->
      RadarGlNativeFunction1(0).invoke(arrayOf<Any?>(id))
    }

    AsyncFunction("getSnapshot") { id: String ->
      RadarGlNativeFunction1(1).invoke(arrayOf<Any?>(id))
    }

    AsyncFunction("getDebugStats") { id: String ->
      RadarGlNativeFunction1(2).invoke(arrayOf<Any?>(id))
    }
  }

  /**
   * The application context the memory callbacks are registered on; null before OnCreate and after
   * OnDestroy.
   */
  @JvmField
  var context: Context? = null

  @JvmField
  val store = RadarGlComponentCallbacks()
}
