/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an int
 * selector and three untyped slots, and run() casts the slots to the types its chosen branch
 * expects and performs that one action. Callers must fill the slots with exactly those types, or
 * run() fails with ClassCastException. The branches cover starting an action mode, loading an
 * emoji font config, draining a UDP packet queue, polling for a database, cache writes, media
 * events, messaging and metrics calls, and view wiring. Any selector other than 0 to 28 runs a
 * wrapped Runnable and then releases a latch.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import com.rallelix.android.weather.R;

public final class g_2 implements Runnable {
	/**
	 * Chooses the branch of run(); 0 to 28 each have a branch, and every other value reaches the
	 * default.
	 */
	public final int a_3;
	/**
	 * The three slots are cast per branch in run(); b usually holds the object the action works
	 * on.
	 */
	public final Object b;
	public final Object c;
	public final Object d;
	public g_2(int opcode, Object receiver, Object argument, Object extra) {
		this.a_3 = opcode;
		this.b = receiver;
		this.c = argument;
		this.d = extra;
	}
	@Override
	public final void run() {
		switch (this.a_3) {
			case 0: {
				androidx.compose.foundation.text.contextmenu.internal.h_2 toolbar = (androidx.compose.foundation.text.contextmenu.internal.h_2) this.b;
				androidx.compose.foundation.text.contextmenu.internal.e callbacks = (androidx.compose.foundation.text.contextmenu.internal.e) this.c;
				androidx.compose.foundation.text.contextmenu.internal.f_2 handle = (androidx.compose.foundation.text.contextmenu.internal.f_2) this.d;
				// The started mode is stored in toolbar.h before the null test. A null result
				// means no mode was started, so the handle is closed at once.
				if ((toolbar.h = toolbar.a_3.startActionMode(new androidx.compose.foundation.text.contextmenu.internal.n_2(callbacks), 1)) == null) {
					handle.close();
				}
			}
			return;
			case 1: {
				com.google.android.gms.auth.api.signin.internal.h_2 contextHolder = (com.google.android.gms.auth.api.signin.internal.h_2) this.b;
				kotlin.math.a loaderCallback = (kotlin.math.a) this.c;
				java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) this.d;
				androidx.emoji2.text.g_2 config;
				
				try {
					Object context = contextHolder.a_3;
					// A null config leads to the RuntimeException below, which the same catch
					// reports to the callback.
					config = expo.modules.kotlin.records.formatters.a.c(((android.content.Context) context));
					if (config != null) {
						androidx.emoji2.text.s loader;
						loader = ((androidx.emoji2.text.s) ((androidx.emoji2.text.i_2) config.b));
						// The executor is written while holding loader.d, so code that reads f
						// under that lock sees the new value.
						synchronized (loader.d) {
							loader.f = executor;
						}
						((androidx.emoji2.text.i_2) config.b).g(new androidx.emoji2.text.l_2(loaderCallback, executor));
						return;
					}
					
					throw new RuntimeException("EmojiCompat font provider not available on this device.");
				} catch (Throwable throwable) {
					// Every failure goes to the callback, including a missing provider or a throw
					// from g, and the executor is then shut down.
					loaderCallback.G(throwable);
					executor.shutdown();
				}
			}
			return;
			// The transition on the parent ends before the object in d is handed to the callback
			// held in its c.a_3.
			case 2: {
				((android.view.ViewGroup) this.b).endViewTransition(((android.view.View) this.c));
				((androidx.fragment.app.n1) ((androidx.fragment.app.e) this.d).c.a_3).c(((androidx.fragment.app.e) this.d));
			}
			return;
			case 3: {
				androidx.work.impl.Processor.c(((androidx.work.impl.Processor) this.b), ((com.google.common.util.concurrent.ListenableFuture) this.c), ((androidx.work.impl.WorkerWrapper) this.d));
			}
			return;
			case 4: {
				androidx.work.impl.WorkLauncherImpl.a(((androidx.work.impl.WorkLauncherImpl) this.b), ((androidx.work.impl.StartStopToken) this.c), ((androidx.work.WorkerParameters.RuntimeExtras) this.d));
			}
			return;
			case 5: {
				com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer player = (com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer) this.b;
				String url = (String) this.c;
				Object clientArgument = this.d;
				int ignoredValue = com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer.c;
				player.loadUrl(url);
				player.setWebViewClient(new com.obrazo.sdk.shortformvideo.player.c_2(player, ((String) clientArgument)));
			}
			return;
			case 6: {
				com.obrazo.sdk.trafficprofile.udp.UdpMessageReceiver messageReceiver = (com.obrazo.sdk.trafficprofile.udp.UdpMessageReceiver) this.b;
				java.util.concurrent.ArrayBlockingQueue queue = (java.util.concurrent.ArrayBlockingQueue) this.c;
				com.obrazo.sdk.trafficprofile.b listener = (com.obrazo.sdk.trafficprofile.b) this.d;
				messageReceiver.getClass();
				// The loop exits only on interrupt. take() blocks until a packet arrives, and an
				// InterruptedException from it reaches the break below.
				while (true) {
					if (!Thread.currentThread().isInterrupted()) {
						try {
							com.obrazo.sdk.trafficprofile.udp.messages.UdpMessage message = null;
							com.obrazo.sdk.trafficprofile.udp.b packet;
							packet = ((com.obrazo.sdk.trafficprofile.udp.b) queue.take());
							java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(packet.a);
							// The first four bytes, read big-endian, give the message type. An
							// unknown code is reported as UDP_CONNECTION_FAILURE, and the loop
							// then waits for the next packet.
							int typeCode = buffer.order(java.nio.ByteOrder.BIG_ENDIAN).getInt();
							com.obrazo.sdk.trafficprofile.udp.UdpMessageType type = com.obrazo.sdk.trafficprofile.udp.UdpMessageType.a(typeCode);
							if (type == null) {
								listener.a.o.c(com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType.UDP_CONNECTION_FAILURE);
							} else {
								switch (type) {
									case PING:
									case DOWNLINK_READY: {
										message = new com.obrazo.sdk.trafficprofile.udp.messages.UdpMessage(packet.a);
										break;
									}
									case DOWNLINK: {
										message = new com.obrazo.sdk.trafficprofile.udp.messages.UdpPackageMessage(packet.a, packet.a.length);
										break;
									}
									case HANDSHAKE: {
										com.obrazo.sdk.trafficprofile.udp.messages.UdpHandshakeMessage handshake = new com.obrazo.sdk.trafficprofile.udp.messages.UdpHandshakeMessage(packet.a);
										java.nio.ByteBuffer handshakeBuffer = java.nio.ByteBuffer.wrap(packet.a);
										handshakeBuffer.order(java.nio.ByteOrder.BIG_ENDIAN);
										// Skip the 16-byte header, then read an int and a length-prefixed address.
										((java.nio.Buffer) handshakeBuffer).position(16);
										// After the header come an int stored in d and a 4-byte
										// address length.
										handshake.d = handshakeBuffer.getInt();
										int addressLength;
										// The address is read only when its length is positive and
										// fits the bytes that remain; otherwise e stays unset.
										// getByAddress accepts 4 bytes (IPv4) or 16 (IPv6); any
										// other length throws UnknownHostException, which is
										// ignored, so e stays unset.
										if ((addressLength = handshakeBuffer.getInt()) > 0 && addressLength <= handshakeBuffer.remaining()) {
											byte[] addressBytes = new byte[addressLength];
											handshakeBuffer.get(addressBytes);
											try {
												handshake.e = java.net.InetAddress.getByAddress(addressBytes).getHostAddress();
											} catch (java.net.UnknownHostException ignored) {
											}
										}
										message = handshake;
										break;
									}
									default:
										// Types without a case here are dropped without reaching
										// the listener.
										continue;
								}
								// packet.b is passed along with the parsed message.
								listener.a(message, packet.b);
							}
							continue;
						} catch (InterruptedException interrupted) {
							
						}
					}
					break;
				}
			}
			return;
			case 7: {
				android.content.Context context = (android.content.Context) this.b;
				com.obrazo.sdk.networking.beans.request.BaseMetric metric = (com.obrazo.sdk.networking.beans.request.BaseMetric) this.c;
				Runnable callback = (Runnable) this.d;
				// The metric is handed to g on the calling thread, before the callback is
				// scheduled.
				com.obrazo.sdk.workers.BaseMetricsWorker.g(context, metric);
				// A looper is prepared on this thread only if it has none. The callback is posted
				// to the main looper whichever thread runs this branch.
				if (android.os.Looper.myLooper() == null) {
					android.os.Looper.prepare();
				}
				new android.os.Handler(android.os.Looper.getMainLooper()).post(callback);
			}
			return;
			case 8: {
				com.obrazo.sdk.workers.CollectSpeedtestVideoWorker worker = (com.obrazo.sdk.workers.CollectSpeedtestVideoWorker) this.b;
				java.util.concurrent.atomic.AtomicReference resultReference = (java.util.concurrent.atomic.AtomicReference) this.c;
				com.obrazo.sdk.speedtestvideo.config.VideoTestConfig config = (com.obrazo.sdk.speedtestvideo.config.VideoTestConfig) this.d;
				int ignoredValue = com.obrazo.sdk.workers.CollectSpeedtestVideoWorker.C;
				try {
					com.obrazo.sdk.speedtestvideo.VideoTestHarness.Impl harness = worker.r;
					com.obrazo.sdk.workers.v testListener = new com.obrazo.sdk.workers.v(worker, resultReference);
					com.obrazo.sdk.speedtestvideo.VideoTestEngine.Impl engine = harness.a;
					engine.getClass();
					// The test listener is attached to the engine through UiThreadKt.b before the
					// test is started.
					com.obrazo.sdk.speedtestvideo.UiThreadKt.b(new com.obrazo.sdk.speedtestvideo.h_2(engine, testListener));
					com.obrazo.sdk.speedtestvideo.VideoTestOptions options = new com.obrazo.sdk.speedtestvideo.VideoTestOptions(config);
					// When a(options) returns false, or anything here throws, latch s is counted
					// down so a thread awaiting it is released. When it returns true, s is not
					// touched here.
					if (worker.r.a.a(options) != false) {
						return;
					}
					worker.s.countDown();
					return;
				} catch (Exception exception) {
					worker.s.countDown();
				}
			}
			return;
			case 9: {
				android.content.Context context = (android.content.Context) this.b;
				java.util.concurrent.ScheduledExecutorService executor = (java.util.concurrent.ScheduledExecutorService) this.c;
				Integer[] attempts = (Integer[]) this.d;
				com.obrazo.sdk.networking.beans.response.Settings settings = com.obrazo.sdk.workers.TrackingManager.a;
				// This branch runs once per scheduled poll. When DatabaseClient.b is set, g0 is
				// scheduled to run once after 1000 ms, and polling stops.
				if (com.obrazo.sdk.database.DatabaseClient.b != null) {
					android.util.Log.d("ObraZoSDK", "DB ready");
					final java.util.Timer startupTimer = new java.util.Timer();
					final java.util.TimerTask startupTask = new com.obrazo.sdk.workers.g0(context);
					startupTimer.schedule(new java.util.TimerTask() {
						@Override
						public void run() {
							try {
								startupTask.run();
							} finally {
								// The timer is cancelled in finally, so its thread ends even if
								// the task throws.
								startupTimer.cancel();
							}
						}
					}, (long) 1000);
					executor.shutdownNow();
				}
				// A one-element array keeps a counter across runs, and it is incremented even on
				// the run that found the database. Starting from 0, the 26th run makes it 26,
				// which is above 25, so polling stops.
				attempts[0] = Integer.valueOf(attempts[0].intValue() + 1);
				if (attempts[0].intValue() > 25) {
					android.util.Log.d("ObraZoSDK", "Waiting for DB");
					executor.shutdownNow();
					return;
				}
			}
			return;
			case 10: {
				com.facebook.imagepipeline.cache.c_2 diskCache = (com.facebook.imagepipeline.cache.c_2) this.b;
				com.facebook.cache.common.b key = (com.facebook.cache.common.b) this.c;
				com.facebook.imagepipeline.image.e image = (com.facebook.imagepipeline.image.e) this.d;
				com.facebook.imagepipeline.cache.l_2 stagingArea = diskCache.g;
				// Whether e succeeds or throws, the key and image go to stagingArea.A and the
				// image is closed. A throwable is rethrown after that cleanup.
				try {
					diskCache.e(key, image);
				} catch (Throwable throwable) {
					try {
						throw throwable;
					} finally {
						image.getClass();
						stagingArea.A(key, image);
						image.close();
					}
				}
				image.getClass();
				stagingArea.A(key, image);
				image.close();
			}
			return;
			case 11: {
				com.facebook.react.jstasks.c_2 taskContext = (com.facebook.react.jstasks.c_2) this.b;
				com.facebook.react.jstasks.a taskConfig = (com.facebook.react.jstasks.a) this.c;
				com.facebook.react.f_2 taskHolder = (com.facebook.react.f_2) this.d;
				int taskId = -1;
				// Under taskContext's lock, the id is taken and the task started as one step, so
				// two callers never get the same id. For example, a counter at 4 yields id 5. The
				// holder records the id after the lock is released.
				synchronized (taskContext) {
					taskId = taskContext.c.incrementAndGet();
					taskContext.c(taskConfig, taskId);
				}
				taskHolder.a.add(taskId);
			}
			return;
			case 12: {
				com.facebook.react.modules.dialog.DialogModule.a(((com.facebook.react.modules.dialog.d_2) this.b), ((android.os.Bundle) this.c), ((com.facebook.react.bridge.Callback) this.d));
			}
			return;
			case 13: {
				com.google.android.exoplayer2.h1 player = (com.google.android.exoplayer2.h1) this.b;
				com.google.common.collect.c0 queue = (com.google.common.collect.c0) this.c;
				com.google.android.exoplayer2.source.x readingPeriodId = (com.google.android.exoplayer2.source.x) this.d;
				com.google.android.exoplayer2.analytics.f_2 analyticsCollector = player.c;
				com.google.common.collect.r1 periods = queue.g();
				com.caverock.androidsvg.q2 queueTracker = analyticsCollector.d;
				com.google.android.exoplayer2.x1 trackedPlayer = analyticsCollector.g;
				trackedPlayer.getClass();
				queueTracker.getClass();
				{ 
					// A copy of the period list is stored. If the list is non-empty, its first
					// entry becomes e and the reading period becomes f.
					queueTracker.b_2 = com.google.common.collect.g0.r(periods);
					if (!periods.isEmpty()) {
						queueTracker.e = ((com.google.android.exoplayer2.source.x) periods.get(0));
						readingPeriodId.getClass();
						queueTracker.f = readingPeriodId;
					}
					// d is computed from the player and queue only when it is still null, so a
					// value already there is kept.
					if (((com.google.android.exoplayer2.source.x) queueTracker.d) == null) {
						queueTracker.d = com.caverock.androidsvg.q2.P(trackedPlayer, ((com.google.common.collect.g0) queueTracker.b_2), ((com.google.android.exoplayer2.source.x) queueTracker.e), ((com.google.android.exoplayer2.k2) queueTracker.a_3));
					}
					queueTracker.H0(trackedPlayer.Q());
				}
			}
			return;
			case 14: {
				com.google.common.collect.v0 eventSource = (com.google.common.collect.v0) this.b;
				android.util.Pair periodInfo = (android.util.Pair) this.c;
				// Forwards the exception together with the window index and period id taken from
				// the pair.
				Exception exception = (Exception) this.d;
				((com.google.android.exoplayer2.analytics.f_2) ((com.google.android.exoplayer2.p1) eventSource.c).i).y(((Integer) periodInfo.first), ((com.google.android.exoplayer2.source.x) periodInfo.second), exception);
			}
			return;
			case 15: {
				com.google.android.exoplayer2.drm.k_2 eventInfo = (com.google.android.exoplayer2.drm.k_2) this.b;
				com.google.android.exoplayer2.drm.l_2 eventListener = (com.google.android.exoplayer2.drm.l_2) this.c;
				Exception exception = (Exception) this.d;
				// Passes the stored index and period id from eventInfo along with the exception.
				eventListener.y(eventInfo.a, eventInfo.b, exception);
			}
			return;
			case 16: {
				org.maplibre.android.annotations.e eventInfo = (org.maplibre.android.annotations.e) this.b;
				com.google.android.exoplayer2.source.b0 eventListener = (com.google.android.exoplayer2.source.b0) this.c;
				com.google.android.exoplayer2.source.s loadEvent = (com.google.android.exoplayer2.source.s) this.d;
				// Forwards the load event with the index and period id held by eventInfo.
				eventListener.e(eventInfo.b_2, ((com.google.android.exoplayer2.source.x) eventInfo.c), loadEvent);
			}
			return;
			case 17: {
				com.google.android.exoplayer2.source.rtsp.f_2 rtspCallback = (com.google.android.exoplayer2.source.rtsp.f_2) this.b;
				String sessionId = (String) this.c;
				com.google.android.exoplayer2.source.rtsp.e response = (com.google.android.exoplayer2.source.rtsp.e) this.d;
				com.google.android.exoplayer2.source.rtsp.s session = ((com.google.android.exoplayer2.source.rtsp.q) rtspCallback.c.b_2).d;
				((com.google.android.exoplayer2.source.rtsp.q) rtspCallback.c.b_2).c = sessionId;
				com.google.android.exoplayer2.source.rtsp.h0 track = response.G();
				// A track from the response is registered under response.i() and c0 is set. f()
				// runs whether or not there is a track.
				if (track != null) {
					session.d.i.c.put(response.i(),track);
					session.c0 = true;
				}
				session.f();
			}
			return;
			case 18: {
				com.google.android.exoplayer2.source.rtsp.w sender = (com.google.android.exoplayer2.source.rtsp.w) this.b;
				byte[] data = (byte[]) this.c;
				sender.getClass();
				try {
					sender.a.write(data);
				} catch (Exception exception) {
					// write failures are ignored
				}
			}
			return;
			case 19: {
				com.google.firebase.crashlytics.internal.common.t crashlyticsCore = (com.google.firebase.crashlytics.internal.common.t) this.b;
				String key = (String) this.c;
				String value = (String) this.d;
				com.google.firebase.crashlytics.internal.common.p_2 controller = crashlyticsCore.h;
				controller.getClass();
				try {
					((androidx.browser.customtabs.k_2) controller.d.e_2).k(key, value);
				} catch (java.lang.IllegalArgumentException exception) {
					android.content.Context context = controller.a_3;
					// Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. Debuggable builds rethrow the
					// bad attribute; other builds log it and go on.
					if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
						throw exception;
					} else {
						android.util.Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
					}
				}
			}
			return;
			case 20: {
				com.google.firebase.messaging.FirebaseMessagingService service = (com.google.firebase.messaging.FirebaseMessagingService) this.b;
				android.content.Intent intent = (android.content.Intent) this.c;
				com.google.android.gms.tasks.i_2 completion = (com.google.android.gms.tasks.i_2) this.d;
				try {
					service.b(intent);
				} finally {
					// The completion is signalled in finally, so it completes even when handling
					// throws; the exception still propagates to the caller.
					completion.b(null);
				}
			}
			return;
			case 21: {
				com.google.firebase.messaging.FirebaseMessaging messaging = (com.google.firebase.messaging.FirebaseMessaging) this.b;
				com.google.android.gms.tasks.i_2 completion = (com.google.android.gms.tasks.i_2) this.c;
				androidx.compose.ui.input.pointer.util.b tokenHolder = (androidx.compose.ui.input.pointer.util.b) this.d;
				try {
					com.facebook.imagepipeline.core.a rpc = messaging.d;
					boolean serviceAvailable = rpc.h();
					com.google.android.gms.tasks.o_2 task;
					// Both conditions must hold: the service is available and f() reports at least
					// 261200000. Then the deletion runs as a chained installation task on a shared
					// executor. Otherwise a request whose bundle has "delete" set to "1" goes
					// through the rpc client.
					if (serviceAvailable && (((androidx.compose.runtime.snapshots.j_2) rpc.f).f() >= 261200000 ? 1 : 0) != 0) {
						java.util.concurrent.ExecutorService executor = com.google.firebase.messaging.a0.j();
						task = ((com.google.firebase.installations.d_2) ((com.google.firebase.installations.e) rpc.d)).d()
								.h(executor, new com.google.firebase.messaging.m_2(rpc, executor, 0))
								.h(executor, new com.google.firebase.messaging.l_2(rpc, 0));
					} else {
						com.caverock.androidsvg.q2 rpcClient = ((com.caverock.androidsvg.q2) rpc.e_2);
						android.os.Bundle bundle = new android.os.Bundle();
						bundle.putString("delete", "1");
						task = rpcClient.C0(androidx.compose.runtime.snapshots.j_2.d(((com.google.firebase.g_2) rpcClient.a_3)), bundle, serviceAvailable)
								.g(new androidx.arch.core.executor.a(1), new com.google.firebase.i_2(25, rpcClient));
					}
					// Blocks this thread until the task finishes. A failure there, or in any later
					// step, is reported through completion.a.
					tasks.TaskAwaiter.await(task);
					com.google.firebase.messaging.FirebaseMessaging.d(messaging.b_2).D(messaging.e(), androidx.compose.runtime.snapshots.j_2.d(messaging.a_3));
					// The completion succeeds before h is called with the token from the holder.
					completion.b(null);
					messaging.h(((java.lang.String) tokenHolder.b), true);
				} catch (Exception exception) {
					completion.a(exception);
				}
			}
			return;
			case 22: {
				com.google.firebase.perf.session.SessionManager.a(((com.google.firebase.perf.session.SessionManager) this.b), ((android.content.Context) this.c), ((com.google.firebase.perf.session.PerfSession) this.d));
			}
			return;
			case 23: {
				com.google.firebase.perf.transport.f_2 transportManager = (com.google.firebase.perf.transport.f_2) this.b;
				com.google.firebase.perf.v1.u metric = (com.google.firebase.perf.v1.u) this.c;
				com.google.firebase.perf.v1.l_2 appState = (com.google.firebase.perf.v1.l_2) this.d;
				// Cases 23 to 25 share one pattern: a fresh d0 builder gets the metric through t,
				// u or v, depending on the metric type, and is then sent with the app state.
				com.google.firebase.perf.v1.c0 builder = com.google.firebase.perf.v1.d0.y();
				builder.i();
				com.google.firebase.perf.v1.d0.t(((com.google.firebase.perf.v1.d0) builder.b), metric);
				transportManager.d(builder, appState);
			}
			return;
			case 24: {
				com.google.firebase.perf.transport.f_2 transportManager = (com.google.firebase.perf.transport.f_2) this.b;
				com.google.firebase.perf.v1.n0 metric = (com.google.firebase.perf.v1.n0) this.c;
				com.google.firebase.perf.v1.l_2 appState = (com.google.firebase.perf.v1.l_2) this.d;
				com.google.firebase.perf.v1.c0 builder = com.google.firebase.perf.v1.d0.y();
				builder.i();
				com.google.firebase.perf.v1.d0.u(((com.google.firebase.perf.v1.d0) builder.b), metric);
				transportManager.d(builder, appState);
			}
			return;
			case 25: {
				com.google.firebase.perf.transport.f_2 transportManager = (com.google.firebase.perf.transport.f_2) this.b;
				com.google.firebase.perf.v1.a0 metric = (com.google.firebase.perf.v1.a0) this.c;
				com.google.firebase.perf.v1.l_2 appState = (com.google.firebase.perf.v1.l_2) this.d;
				com.google.firebase.perf.v1.c0 builder = com.google.firebase.perf.v1.d0.y();
				builder.i();
				com.google.firebase.perf.v1.d0.v(((com.google.firebase.perf.v1.d0) builder.b), metric);
				transportManager.d(builder, appState);
			}
			return;
			case 26: {
				com.google.firebase.remoteconfig.e personalization = (com.google.firebase.remoteconfig.e) this.b;
				String key = (String) this.c;
				com.google.firebase.remoteconfig.internal.c_2 container = (com.google.firebase.remoteconfig.internal.c_2) this.d;
				com.google.android.gms.internal.ads.v40 state = personalization.a;
				com.google.firebase.analytics.connector.b analytics = (com.google.firebase.analytics.connector.b) ((com.google.firebase.inject.b) state.b).get();
				// Nothing is logged without an analytics connector, or when either JSON object e
				// or b has no entries.
				if (analytics != null && container.e.length() >= 1 && container.b.length() >= 1) {
					org.json.JSONObject metadata = container.e.optJSONObject(key);
					if (metadata != null) {
						String choiceId = metadata.optString("choiceId");
						if (!choiceId.isEmpty()) {
							// Under the map's lock, the last choiceId seen for each key is kept. A
							// repeat returns early, while a different choice replaces the stored
							// one and is logged.
							synchronized ((java.util.Map) state.c) {
								// Log each choice only once per key.
								if (choiceId.equals(((java.util.Map) state.c).get(key))) {
									return;
								}
								((java.util.Map) state.c).put(key, choiceId);
							}
							android.os.Bundle assignment = new android.os.Bundle();
							{
								assignment.putString("arm_key", key);
							}
							{
								assignment.putString("arm_value", container.b.optString(key));
							}
							{
								assignment.putString("personalization_id", metadata.optString("personalizationId"));
							}
							// armIndex defaults to -1 when the metadata lacks it.
							assignment.putInt("arm_index", metadata.optInt("armIndex", -1));
							{
								assignment.putString("group", metadata.optString("group"));
							}
							((com.google.firebase.analytics.connector.d_2) analytics).a("fp", "personalization_assignment", assignment);
							android.os.Bundle choice = new android.os.Bundle();
							{
								choice.putString("_fpid", choiceId);
							}
							((com.google.firebase.analytics.connector.d_2) analytics).a("fp", "_fpc", choice);
						}
					}
				}
			}
			return;
			case 27: {
				com.dalvetro.h_2 tabView = (com.dalvetro.h_2) this.b;
				android.view.MenuItem menuItem = (android.view.MenuItem) this.c;
				com.dalvetro.j_2 tabInfo = (com.dalvetro.j_2) this.d;
				android.view.View itemView = tabView.a_3.findViewById(menuItem.getItemId());
				// Nothing is wired when no view with the menu item's id is found.
				if (itemView != null) {
					{
						itemView.setOnLongClickListener(new com.dalvetro.e(tabView, menuItem));
						itemView.setOnClickListener(new com.dalvetro.f_2(tabView, menuItem));
						android.view.View contentContainer = itemView.findViewById(R.id.navigation_bar_item_content_container);
						if (contentContainer != null) {
							// The container's tag follows tabInfo.i. A null i passes null to z0.p,
							// and a non-null i is wrapped first.
							contentContainer.setTag(tabInfo.i);
							if (tabInfo.i == null) {
								androidx.core.view.z0.p(contentContainer, null);
							} else {
								androidx.core.view.z0.p(contentContainer, new com.facebook.react.views.scroll.v(tabInfo.i));
							}
						}
					}
				}
			}
			return;
			case 28: {
				com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager.a(((com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager) this.b), ((android.view.View) this.c), ((android.view.View) this.d));
			}
			return;
			default: {
				Runnable task = (Runnable) this.b;
				java.util.concurrent.atomic.AtomicReference failure = (java.util.concurrent.atomic.AtomicReference) this.c;
				java.util.concurrent.CountDownLatch latch = (java.util.concurrent.CountDownLatch) this.d;
				// Any throwable from the task is kept in failure, and the latch is counted down in
				// every case. A thread that awaits the latch can then read failure to learn how
				// the task ended.
				try {
					task.run();
				} catch (Throwable throwable) {
					failure.set(throwable);
				} finally {
					latch.countDown();
				}
			}
		}
	}
}
