/*
 * Implements a Kotlin Function0 whose invoke() acts as one of thirty separate factories, chosen by
 * the final int a_3 set at construction, so a given instance always takes the same branch. The
 * branches fall into three kinds: reflective lookups of platform methods that return null instead
 * of throwing, builders for clients, caches, decoders and serializers, and fixed tables that map
 * integer key codes to key names. Nothing is shared between calls or between instances. Every call
 * to invoke() runs its branch again, so most branches hand back a new object each time, while 9,
 * 15 and 16 return an existing static value.
 */
package androidx.room;

public final class c_2 implements kotlin.jvm.functions.Function0 {

    // Selects which value invoke() produces.
    public final int a_3;

    /**
     * Fixes the selector at 16, so invoke() on an instance made this way returns Boolean.TRUE. The
     * argument plays no part in which value is produced.
     */
    public c_2(androidx.browser.customtabs.k_2 customTabsSource) {
        a_3 = 16;
    }

    /**
     * Dispatches on a_3. Values 0 through 28 each have their own branch, and every other value,
     * including negatives, falls to the default branch that builds the RadarMetadata Loading
     * serializer. Some branches return null when a reflective lookup fails, so callers of those
     * selectors must accept null.
     */
    @Override
    public final Object invoke() {
        // Copied into a local because branch 6 later reuses this variable for another integer.
        // That reassignment changes only the local and never the field.
        int which = this.a_3;

        switch (which) {
            // Branches 0 to 2 only forward the result of the matching
            // TriggerBasedInvalidationTracker static call, in the order f, e, b.
            case 0: return TriggerBasedInvalidationTracker.f();
            case 1: return TriggerBasedInvalidationTracker.e();
            case 2: return TriggerBasedInvalidationTracker.b();
            // Selector 3 never yields a value and always throws, with the message given here.
            case 3: throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 4: {
                try {
                    // getDeclaredMethod is needed because getThreadSession is not public on
                    // SQLiteDatabase. setAccessible lets later callers invoke the Method this
                    // branch returns.
                    java.lang.Class databaseClass = android.database.sqlite.SQLiteDatabase.class;
                    java.lang.reflect.Method threadSessionMethod = databaseClass.getDeclaredMethod("getThreadSession", new java.lang.Class[0]);
                    threadSessionMethod.setAccessible(true);
                    return threadSessionMethod;
                } catch (java.lang.Throwable error) {
                    // Any failure, whether a missing method, a security check or a linkage error,
                    // is caught as Throwable and turned into null.
                    return null;
                }
            }
            case 5: {
                try {
                    // The value held by b.d is cast to a Method. Null means no session lookup is
                    // available, and in that case the branch returns null too.
                    java.lang.Object threadSessionValue = androidx.sqlite.db.framework.b.d.getValue();
                    java.lang.reflect.Method threadSessionMethod = (java.lang.reflect.Method) threadSessionValue;
                    if (threadSessionMethod == null) return null;
                    // The beginTransaction method is searched for on the class that the session
                    // method returns, not on SQLiteDatabase itself. A null return type ends the
                    // branch with null.
                    java.lang.Class sessionClass = threadSessionMethod.getReturnType();

                    if (sessionClass == null) return null;
                    // The four parameter types, in order int, SQLiteTransactionListener, int,
                    // CancellationSignal, must match the declared signature exactly, or
                    // getDeclaredMethod throws and the catch below returns null.
                    java.lang.Class[] parameterTypes = new java.lang.Class[4];
                    parameterTypes[0] = int.class;
                    parameterTypes[1] = android.database.sqlite.SQLiteTransactionListener.class;
                    parameterTypes[2] = int.class;
                    parameterTypes[3] = android.os.CancellationSignal.class;

                    // This Method is returned without a setAccessible call, unlike branch 4.
                    java.lang.reflect.Method beginTransactionMethod = sessionClass.getDeclaredMethod("beginTransaction", parameterTypes);
                    return beginTransactionMethod;
                } catch (java.lang.Throwable error) {
                    // As in branch 4, every Throwable becomes null, so a missing method on a given
                    // platform build is not an error here.
                    return null;
                }
            }
            case 6: {
                try {
                    java.lang.Class providerClass = androidx.window.layout.g_2.class;
                    // getClassLoader returns null for classes loaded by the bootstrap loader. That
                    // case leaves componentProvider null, and the branch returns null.
                    java.lang.ClassLoader classLoader = providerClass.getClassLoader();
                    androidx.window.layout.e componentProvider;

                    if (classLoader != null) {
                        // The helper is built from the same loader with a 0 flag and is handed to
                        // e, which is used to fetch the WindowLayoutComponent.
                        androidx.window.core.f_2 providerHelper = new androidx.window.core.f_2(classLoader, 0);
                        componentProvider = new androidx.window.layout.e(classLoader, providerHelper);
                    } else {
                        componentProvider = null;
                    }
                    if (componentProvider == null) return null;
                    androidx.window.extensions.layout.WindowLayoutComponent component = componentProvider.a();
                    // A null component from e.a() ends the branch with null before any backend is
                    // built.
                    if (component == null) return null;
                    // A second f_2, separate from the one given to e, is passed to whichever
                    // backend is chosen below.
                    androidx.window.core.f_2 componentHelper = new androidx.window.core.f_2(classLoader, 0);
                    // The int from g_2.a() picks the backend class by range. For example, 7 is not
                    // at least 9 but is at least 6, so e is built.
                    which = androidx.window.core.g_2.a();
                    Object backend;

                    // The tests run from highest to lowest, so 9 or more picks f_2, 6 to 8 picks
                    // e, 2 to 5 picks d_2, exactly 1 picks c_2, and 0 or any negative value picks
                    // the no-argument a.
                    if (which >= 9) {
                        backend = new androidx.window.layout.adapter.extensions.f_2(component, componentHelper);
                    } else if (which >= 6) {
                        backend = new androidx.window.layout.adapter.extensions.e(component, componentHelper);
                    } else if (which >= 2) {
                        backend = new androidx.window.layout.adapter.extensions.d_2(component, componentHelper);
                    } else if (which == 1) {
                        backend = new androidx.window.layout.adapter.extensions.c_2(component, componentHelper);
                    } else {
                        // This fallback is built without the component or helper, unlike the other
                        // four choices.
                        backend = new androidx.window.layout.adapter.extensions.a();
                    }
                    return backend;
                } catch (java.lang.Throwable error) {
                    // Any Throwable thrown while building, including class-loading errors, becomes
                    // null.
                    return null;
                }
            }
            case 7: {
                // Selector 7 builds a new default OkHttpClient on every call. Repeated calls
                // therefore never share one client.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                return client;
            }
            case 8: {
                // The file system, the dispatcher and the directory named coil3_disk_cache under
                // the base path from o_2.b_2 are all passed to the disk cache built below.
                okio.x fileSystem = okio.o_2.a_3;
                kotlinx.coroutines.scheduling.f_2 defaultScheduler = kotlinx.coroutines.p0.a;
                kotlinx.coroutines.scheduling.e dispatcher = kotlinx.coroutines.scheduling.e.a;
                okio.a0 cacheDirectory = okio.o_2.b_2.e("coil3_disk_cache");
                // Stays at 10485760 bytes if any step of the sizing below throws.
                long maxSize = 10485760L;
                try {
                    java.io.File directoryFile = cacheDirectory.toFile();
                    // Creates the directory so that StatFs has a real path to query. The boolean
                    // result is not checked, and a directory that already exists is fine.
                    directoryFile.mkdir();
                    java.lang.String directoryPath = directoryFile.getAbsolutePath();
                    android.os.StatFs stats = new android.os.StatFs(directoryPath);
                    long blockCount = stats.getBlockCountLong();
                    long blockSize = stats.getBlockSizeLong();
                    // Total bytes are blockCount times blockSize, multiplied as a long before
                    // conversion to double. For example, 1,000,000 blocks of 4096 bytes gives
                    // 4,096,000,000.
                    double totalBytes = (double) (blockCount * blockSize);
                    // Takes 2 percent of the volume size. In the example above that is 81,920,000
                    // bytes, which falls between the bounds given to m below.
                    totalBytes = (0.02) * totalBytes;
                    long targetSize = (long) totalBytes;
                    long minimumSize = 10485760L;
                    long maximumSize = 262144000L;
                    // The 2 percent figure is passed to m with a lower bound of 10485760 and an
                    // upper bound of 262144000, and the result becomes the cache size.
                    maxSize = com.android.installreferrer.api.a.m(targetSize, minimumSize, maximumSize);
                } catch (java.lang.Exception error) {
                    // ignore
                }
                // The cache is built with the size worked out above, or with the 10485760 default
                // when sizing failed.
                coil3.disk.h_2 diskCache = new coil3.disk.h_2(maxSize, dispatcher, fileSystem, cacheDirectory);
                return diskCache;
            }
            case 9: {
                // Returns the shared static c_2.a instead of building a new object.
                coil3.network.c_2 networkValue = coil3.network.c_2.a;
                return networkValue;
            }
            case 10: {
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                // Each call wraps a new OkHttpClient of its own in b, so instances from branch 7
                // and branch 10 never share a client.
                coil3.network.okhttp.internal.b networkClient = new coil3.network.okhttp.internal.b(client);
                return networkClient;
            }
            case 11: {
                java.util.Iterator iterator;
                try {
                    // Builds a one-element iterator over a new factory. Any Throwable thrown
                    // during construction is rethrown as ServiceConfigurationError, so callers see
                    // the same error type ServiceLoader uses.
                    coil3.network.okhttp.internal.c_2[] factories = new coil3.network.okhttp.internal.c_2[1];
                    coil3.network.okhttp.internal.c_2 factory = new coil3.network.okhttp.internal.c_2();
                    factories[0] = factory;
                    java.util.List factoryList = java.util.Arrays.asList(factories);
                    iterator = factoryList.iterator();
                } catch (java.lang.Throwable error) {
                    java.util.ServiceConfigurationError configurationError = new java.util.ServiceConfigurationError(error.getMessage(), error);
                    throw configurationError;
                }
                // The iterator is turned into a sequence by k_2.X, then passed through k_2.f0 and
                // a.y, and the result of a.y is what invoke() returns.
                return com.facebook.imagepipeline.systrace.a.y(kotlin.sequences.k_2.f0(kotlin.sequences.k_2.X(iterator)));
            }
            case 12: {
                java.util.Iterator iterator;
                try {
                    // Same shape as branch 11, with a single new svg decoder as the only element
                    // in the iterator.
                    coil3.svg.internal.a[] decoders = new coil3.svg.internal.a[1];
                    coil3.svg.internal.a decoder = new coil3.svg.internal.a();
                    decoders[0] = decoder;
                    java.util.List decoderList = java.util.Arrays.asList(decoders);
                    iterator = decoderList.iterator();
                } catch (java.lang.Throwable error) {
                    java.util.ServiceConfigurationError configurationError = new java.util.ServiceConfigurationError(error.getMessage(), error);
                    throw configurationError;
                }
                // Uses the same X, f0 and y chain as branch 11 on the decoder iterator.
                return com.facebook.imagepipeline.systrace.a.y(kotlin.sequences.k_2.f0(kotlin.sequences.k_2.X(iterator)));
            }
            case 13: {
                // A new d_2 is built on every call.
                com.facebook.imageformat.d_2 formatChecker = new com.facebook.imageformat.d_2();
                return formatChecker;
            }
            case 14: {
                // Matches one hyphen, slash or space character. With split, for example, "a-b/c d"
                // gives a, b, c and d.
                java.util.regex.Pattern separatorPattern = java.util.regex.Pattern.compile("[-/ ]");
                return separatorPattern;
            }
            case 15: {
                // Returns the static v.a itself, so every call hands back the same object.
                // Constructing with the two pipeline arguments selects this branch.
                return kotlin.collections.v.a;
            }
            case 16: {
                // This is the branch chosen by the constructor that takes a customTabsSource.
                return Boolean.TRUE;
            }
            case 17: {
                // Reading BitmapUtil.INSTANCE makes sure that class is initialized before a new
                // d_2 is built with 12.
                com.facebook.imageutils.BitmapUtil bitmapUtil = com.facebook.imageutils.BitmapUtil.INSTANCE;
                androidx.core.util.d_2 pool = new androidx.core.util.d_2(12);
                return pool;
            }
            case 18: {
                // Registers a single entry under the name DebuggingOverlay, whose view manager
                // spec is built from a new y0 created with 24.
                androidx.fragment.app.y0 managerProvider = new androidx.fragment.app.y0(24);
                com.facebook.react.bridge.ModuleSpec spec = com.facebook.react.bridge.ModuleSpec.Companion.viewManagerSpec(managerProvider);
                kotlin.Pair specPair = new kotlin.Pair<>("DebuggingOverlay", spec);
                // The one pair is turned into a Map by a0.H.
                java.util.Map specMap = kotlin.collections.a0.H(specPair);
                return specMap;
            }
            case 19: {
                // Returns whatever UiThreadUtil.a() produces on this call.
                return com.facebook.react.bridge.UiThreadUtil.a();
            }
            case 20: {
                // A new feature flags object is built on every call.
                com.facebook.react.internal.featureflags.a featureFlags = new com.facebook.react.internal.featureflags.a();
                return featureFlags;
            }
            case 21: {
                // The array holds exactly 54 pairs: 26 letters, 10 digits and 18 other keys.
                // Adding an entry without enlarging the array throws
                // ArrayIndexOutOfBoundsException.
                kotlin.Pair[] codeNames = new kotlin.Pair[54];
                // The integer keys follow Android KeyEvent key codes. Letters A to Z run from 29
                // to 54 in order, so KeyZ is 29 plus 25.
                java.lang.Integer keyACode = 29;

                String keyAName = "KeyA";
                kotlin.Pair keyAPair = new kotlin.Pair<>(keyACode, keyAName);
                java.lang.Integer keyBCode = 30;

                String keyBName = "KeyB";
                kotlin.Pair keyBPair = new kotlin.Pair<>(keyBCode, keyBName);
                java.lang.Integer keyCCode = 31;

                String keyCName = "KeyC";
                kotlin.Pair keyCPair = new kotlin.Pair<>(keyCCode, keyCName);
                java.lang.Integer keyDCode = 32;

                String keyDName = "KeyD";
                kotlin.Pair keyDPair = new kotlin.Pair<>(keyDCode, keyDName);
                java.lang.Integer keyECode = 33;

                String keyEName = "KeyE";
                kotlin.Pair keyEPair = new kotlin.Pair<>(keyECode, keyEName);
                java.lang.Integer keyFCode = 34;

                String keyFName = "KeyF";
                kotlin.Pair keyFPair = new kotlin.Pair<>(keyFCode, keyFName);
                java.lang.Integer keyGCode = 35;

                String keyGName = "KeyG";
                kotlin.Pair keyGPair = new kotlin.Pair<>(keyGCode, keyGName);
                java.lang.Integer keyHCode = 36;

                String keyHName = "KeyH";
                kotlin.Pair keyHPair = new kotlin.Pair<>(keyHCode, keyHName);
                java.lang.Integer keyICode = 37;

                String keyIName = "KeyI";
                kotlin.Pair keyIPair = new kotlin.Pair<>(keyICode, keyIName);
                java.lang.Integer keyJCode = 38;

                String keyJName = "KeyJ";
                kotlin.Pair keyJPair = new kotlin.Pair<>(keyJCode, keyJName);
                java.lang.Integer keyKCode = 39;

                String keyKName = "KeyK";
                kotlin.Pair keyKPair = new kotlin.Pair<>(keyKCode, keyKName);
                java.lang.Integer keyLCode = 40;

                String keyLName = "KeyL";
                kotlin.Pair keyLPair = new kotlin.Pair<>(keyLCode, keyLName);
                java.lang.Integer keyMCode = 41;

                String keyMName = "KeyM";
                kotlin.Pair keyMPair = new kotlin.Pair<>(keyMCode, keyMName);
                java.lang.Integer keyNCode = 42;

                String keyNName = "KeyN";
                kotlin.Pair keyNPair = new kotlin.Pair<>(keyNCode, keyNName);
                java.lang.Integer keyOCode = 43;

                String keyOName = "KeyO";
                kotlin.Pair keyOPair = new kotlin.Pair<>(keyOCode, keyOName);
                java.lang.Integer keyPCode = 44;

                String keyPName = "KeyP";
                kotlin.Pair keyPPair = new kotlin.Pair<>(keyPCode, keyPName);
                java.lang.Integer keyQCode = 45;

                String keyQName = "KeyQ";
                kotlin.Pair keyQPair = new kotlin.Pair<>(keyQCode, keyQName);
                java.lang.Integer keyRCode = 46;

                String keyRName = "KeyR";
                kotlin.Pair keyRPair = new kotlin.Pair<>(keyRCode, keyRName);
                java.lang.Integer keySCode = 47;

                String keySName = "KeyS";
                kotlin.Pair keySPair = new kotlin.Pair<>(keySCode, keySName);
                java.lang.Integer keyTCode = 48;

                String keyTName = "KeyT";
                kotlin.Pair keyTPair = new kotlin.Pair<>(keyTCode, keyTName);
                java.lang.Integer keyUCode = 49;

                String keyUName = "KeyU";
                kotlin.Pair keyUPair = new kotlin.Pair<>(keyUCode, keyUName);
                java.lang.Integer keyVCode = 50;

                String keyVName = "KeyV";
                kotlin.Pair keyVPair = new kotlin.Pair<>(keyVCode, keyVName);
                java.lang.Integer keyWCode = 51;

                String keyWName = "KeyW";
                kotlin.Pair keyWPair = new kotlin.Pair<>(keyWCode, keyWName);
                java.lang.Integer keyXCode = 52;

                String keyXName = "KeyX";
                kotlin.Pair keyXPair = new kotlin.Pair<>(keyXCode, keyXName);
                java.lang.Integer keyYCode = 53;

                String keyYName = "KeyY";
                kotlin.Pair keyYPair = new kotlin.Pair<>(keyYCode, keyYName);
                java.lang.Integer keyZCode = 54;

                String keyZName = "KeyZ";
                kotlin.Pair keyZPair = new kotlin.Pair<>(keyZCode, keyZName);
                // Digits 0 to 9 use the codes 7 to 16, so for example Digit5 is 7 plus 5, which is
                // 12.
                java.lang.Integer digit0Code = 7;

                String digit0Name = "Digit0";
                kotlin.Pair digit0Pair = new kotlin.Pair<>(digit0Code, digit0Name);
                java.lang.Integer digit1Code = 8;

                String digit1Name = "Digit1";
                kotlin.Pair digit1Pair = new kotlin.Pair<>(digit1Code, digit1Name);
                java.lang.Integer digit2Code = 9;

                String digit2Name = "Digit2";
                kotlin.Pair digit2Pair = new kotlin.Pair<>(digit2Code, digit2Name);
                java.lang.Integer digit3Code = 10;

                String digit3Name = "Digit3";
                kotlin.Pair digit3Pair = new kotlin.Pair<>(digit3Code, digit3Name);
                java.lang.Integer digit4Code = 11;

                String digit4Name = "Digit4";
                kotlin.Pair digit4Pair = new kotlin.Pair<>(digit4Code, digit4Name);
                java.lang.Integer digit5Code = 12;

                String digit5Name = "Digit5";
                kotlin.Pair digit5Pair = new kotlin.Pair<>(digit5Code, digit5Name);
                java.lang.Integer digit6Code = 13;

                String digit6Name = "Digit6";
                kotlin.Pair digit6Pair = new kotlin.Pair<>(digit6Code, digit6Name);
                java.lang.Integer digit7Code = 14;

                String digit7Name = "Digit7";
                kotlin.Pair digit7Pair = new kotlin.Pair<>(digit7Code, digit7Name);
                java.lang.Integer digit8Code = 15;

                String digit8Name = "Digit8";
                kotlin.Pair digit8Pair = new kotlin.Pair<>(digit8Code, digit8Name);
                java.lang.Integer digit9Code = 16;

                String digit9Name = "Digit9";
                kotlin.Pair digit9Pair = new kotlin.Pair<>(digit9Code, digit9Name);
                java.lang.Integer enterCode = 66;

                String enterName = "Enter";
                kotlin.Pair enterPair = new kotlin.Pair<>(enterCode, enterName);
                java.lang.Integer spaceCode = 62;

                String spaceName = "Space";
                kotlin.Pair spacePair = new kotlin.Pair<>(spaceCode, spaceName);
                java.lang.Integer tabCode = 61;

                String tabName = "Tab";
                kotlin.Pair tabPair = new kotlin.Pair<>(tabCode, tabName);
                java.lang.Integer backspaceCode = 67;

                String backspaceName = "Backspace";
                kotlin.Pair backspacePair = new kotlin.Pair<>(backspaceCode, backspaceName);
                java.lang.Integer escapeCode = 111;

                String escapeName = "Escape";
                kotlin.Pair escapePair = new kotlin.Pair<>(escapeCode, escapeName);
                // Left and right modifier keys each keep their own name here, such as ShiftLeft
                // for 59 and ShiftRight for 60. This differs from branch 22.
                java.lang.Integer shiftLeftCode = 59;

                String shiftLeftName = "ShiftLeft";
                kotlin.Pair shiftLeftPair = new kotlin.Pair<>(shiftLeftCode, shiftLeftName);
                java.lang.Integer shiftRightCode = 60;

                String shiftRightName = "ShiftRight";
                kotlin.Pair shiftRightPair = new kotlin.Pair<>(shiftRightCode, shiftRightName);
                java.lang.Integer controlLeftCode = 113;

                String controlLeftName = "ControlLeft";
                kotlin.Pair controlLeftPair = new kotlin.Pair<>(controlLeftCode, controlLeftName);
                java.lang.Integer controlRightCode = 114;

                String controlRightName = "ControlRight";
                kotlin.Pair controlRightPair = new kotlin.Pair<>(controlRightCode, controlRightName);
                java.lang.Integer altLeftCode = 57;

                String altLeftName = "AltLeft";
                kotlin.Pair altLeftPair = new kotlin.Pair<>(altLeftCode, altLeftName);
                java.lang.Integer altRightCode = 58;

                String altRightName = "AltRight";
                kotlin.Pair altRightPair = new kotlin.Pair<>(altRightCode, altRightName);
                java.lang.Integer metaLeftCode = 117;

                String metaLeftName = "MetaLeft";
                kotlin.Pair metaLeftPair = new kotlin.Pair<>(metaLeftCode, metaLeftName);
                java.lang.Integer metaRightCode = 118;

                String metaRightName = "MetaRight";
                kotlin.Pair metaRightPair = new kotlin.Pair<>(metaRightCode, metaRightName);
                java.lang.Integer arrowUpCode = 19;

                String arrowUpName = "ArrowUp";
                kotlin.Pair arrowUpPair = new kotlin.Pair<>(arrowUpCode, arrowUpName);
                java.lang.Integer arrowDownCode = 20;

                String arrowDownName = "ArrowDown";
                kotlin.Pair arrowDownPair = new kotlin.Pair<>(arrowDownCode, arrowDownName);
                java.lang.Integer arrowLeftCode = 21;

                String arrowLeftName = "ArrowLeft";
                kotlin.Pair arrowLeftPair = new kotlin.Pair<>(arrowLeftCode, arrowLeftName);
                java.lang.Integer arrowRightCode = 22;

                String arrowRightName = "ArrowRight";
                kotlin.Pair arrowRightPair = new kotlin.Pair<>(arrowRightCode, arrowRightName);
                // Code 23 is also given the name Enter, so two different integer keys map to the
                // same string. The keys stay unique, so no entry overwrites another.
                java.lang.Integer centerCode = 23;

                String centerName = "Enter";
                kotlin.Pair centerPair = new kotlin.Pair<>(centerCode, centerName);
                codeNames[0] = keyAPair;
                codeNames[1] = keyBPair;
                codeNames[2] = keyCPair;
                codeNames[3] = keyDPair;
                codeNames[4] = keyEPair;
                codeNames[5] = keyFPair;
                codeNames[6] = keyGPair;
                codeNames[7] = keyHPair;
                codeNames[8] = keyIPair;
                codeNames[9] = keyJPair;
                codeNames[10] = keyKPair;
                codeNames[11] = keyLPair;
                codeNames[12] = keyMPair;
                codeNames[13] = keyNPair;
                codeNames[14] = keyOPair;
                codeNames[15] = keyPPair;
                codeNames[16] = keyQPair;
                codeNames[17] = keyRPair;
                codeNames[18] = keySPair;
                codeNames[19] = keyTPair;
                codeNames[20] = keyUPair;
                codeNames[21] = keyVPair;
                codeNames[22] = keyWPair;
                codeNames[23] = keyXPair;
                codeNames[24] = keyYPair;
                codeNames[25] = keyZPair;
                codeNames[26] = digit0Pair;
                codeNames[27] = digit1Pair;
                codeNames[28] = digit2Pair;
                codeNames[29] = digit3Pair;
                codeNames[30] = digit4Pair;
                codeNames[31] = digit5Pair;
                codeNames[32] = digit6Pair;
                codeNames[33] = digit7Pair;
                codeNames[34] = digit8Pair;
                codeNames[35] = digit9Pair;
                codeNames[36] = enterPair;
                codeNames[37] = spacePair;
                codeNames[38] = tabPair;
                codeNames[39] = backspacePair;
                codeNames[40] = escapePair;
                codeNames[41] = shiftLeftPair;
                codeNames[42] = shiftRightPair;
                codeNames[43] = controlLeftPair;
                codeNames[44] = controlRightPair;
                codeNames[45] = altLeftPair;
                codeNames[46] = altRightPair;
                codeNames[47] = metaLeftPair;
                codeNames[48] = metaRightPair;
                codeNames[49] = arrowUpPair;
                codeNames[50] = arrowDownPair;
                codeNames[51] = arrowLeftPair;
                codeNames[52] = arrowRightPair;
                codeNames[53] = centerPair;
                // The 54 pairs become a Map through z.K, keyed by the integer code.
                java.util.Map codeNameMap = kotlin.collections.z.K(codeNames);
                return codeNameMap;
            }
            case 22: {
                // The table has 18 entries covering only non-character keys. Letters and digits
                // are absent, so a lookup for code 29 here finds nothing.
                kotlin.Pair[] keyNames = new kotlin.Pair[18];
                java.lang.Integer enterCode = 66;

                String enterName = "Enter";
                kotlin.Pair enterPair = new kotlin.Pair<>(enterCode, enterName);
                java.lang.Integer centerCode = 23;

                String centerName = "Enter";
                kotlin.Pair centerPair = new kotlin.Pair<>(centerCode, centerName);
                java.lang.Integer spaceCode = 62;

                // Space maps to a single space character here, while branch 21 maps it to the word
                // Space.
                String spaceName = " ";
                kotlin.Pair spacePair = new kotlin.Pair<>(spaceCode, spaceName);
                java.lang.Integer tabCode = 61;

                String tabName = "Tab";
                kotlin.Pair tabPair = new kotlin.Pair<>(tabCode, tabName);
                java.lang.Integer backspaceCode = 67;

                String backspaceName = "Backspace";
                kotlin.Pair backspacePair = new kotlin.Pair<>(backspaceCode, backspaceName);
                java.lang.Integer escapeCode = 111;

                String escapeName = "Escape";
                kotlin.Pair escapePair = new kotlin.Pair<>(escapeCode, escapeName);
                java.lang.Integer shiftLeftCode = 59;

                // Left and right variants collapse to one name. For example, both 59 and 60 map to
                // Shift, and the same holds for Control, Alt and Meta.
                String shiftLeftName = "Shift";
                kotlin.Pair shiftLeftPair = new kotlin.Pair<>(shiftLeftCode, shiftLeftName);
                java.lang.Integer shiftRightCode = 60;

                String shiftRightName = "Shift";
                kotlin.Pair shiftRightPair = new kotlin.Pair<>(shiftRightCode, shiftRightName);
                java.lang.Integer controlLeftCode = 113;

                String controlLeftName = "Control";
                kotlin.Pair controlLeftPair = new kotlin.Pair<>(controlLeftCode, controlLeftName);
                java.lang.Integer controlRightCode = 114;

                String controlRightName = "Control";
                kotlin.Pair controlRightPair = new kotlin.Pair<>(controlRightCode, controlRightName);
                java.lang.Integer altLeftCode = 57;

                String altLeftName = "Alt";
                kotlin.Pair altLeftPair = new kotlin.Pair<>(altLeftCode, altLeftName);
                java.lang.Integer altRightCode = 58;

                String altRightName = "Alt";
                kotlin.Pair altRightPair = new kotlin.Pair<>(altRightCode, altRightName);
                java.lang.Integer metaLeftCode = 117;

                String metaLeftName = "Meta";
                kotlin.Pair metaLeftPair = new kotlin.Pair<>(metaLeftCode, metaLeftName);
                java.lang.Integer metaRightCode = 118;

                String metaRightName = "Meta";
                kotlin.Pair metaRightPair = new kotlin.Pair<>(metaRightCode, metaRightName);
                java.lang.Integer arrowUpCode = 19;

                String arrowUpName = "ArrowUp";
                kotlin.Pair arrowUpPair = new kotlin.Pair<>(arrowUpCode, arrowUpName);
                java.lang.Integer arrowDownCode = 20;

                String arrowDownName = "ArrowDown";
                kotlin.Pair arrowDownPair = new kotlin.Pair<>(arrowDownCode, arrowDownName);
                java.lang.Integer arrowLeftCode = 21;

                String arrowLeftName = "ArrowLeft";
                kotlin.Pair arrowLeftPair = new kotlin.Pair<>(arrowLeftCode, arrowLeftName);
                java.lang.Integer arrowRightCode = 22;

                String arrowRightName = "ArrowRight";
                kotlin.Pair arrowRightPair = new kotlin.Pair<>(arrowRightCode, arrowRightName);
                keyNames[0] = enterPair;
                keyNames[1] = centerPair;
                keyNames[2] = spacePair;
                keyNames[3] = tabPair;
                keyNames[4] = backspacePair;
                keyNames[5] = escapePair;
                keyNames[6] = shiftLeftPair;
                keyNames[7] = shiftRightPair;
                keyNames[8] = controlLeftPair;
                keyNames[9] = controlRightPair;
                keyNames[10] = altLeftPair;
                keyNames[11] = altRightPair;
                keyNames[12] = metaLeftPair;
                keyNames[13] = metaRightPair;
                keyNames[14] = arrowUpPair;
                keyNames[15] = arrowDownPair;
                keyNames[16] = arrowLeftPair;
                keyNames[17] = arrowRightPair;
                // Built through z.K in the same way as branch 21, keyed by the integer code.
                java.util.Map keyNameMap = kotlin.collections.z.K(keyNames);
                return keyNameMap;
            }
            case 23: {
                try {
                    java.lang.Class[] parameterTypes = new java.lang.Class[1];
                    parameterTypes[0] = boolean.class;
                    // getMethod only finds public methods, and setUseBoundsForWidth with a boolean
                    // parameter is looked up on StaticLayout.Builder.
                    java.lang.reflect.Method boundsMethod = android.text.StaticLayout.Builder.class.getMethod("setUseBoundsForWidth", parameterTypes);
                    return boundsMethod;
                } catch (java.lang.ReflectiveOperationException error) {
                    return null;
                }
            }
            case 24: {
                // Builds a p0 from the Loading singleton and an empty annotation array. Branch 28
                // and the default branch follow the same pattern with other Loading singletons.
                com.rallelix.widgetmodule.glance.BaseWeatherInfo$Loading loading = com.rallelix.widgetmodule.glance.BaseWeatherInfo$Loading.INSTANCE;
                java.lang.annotation.Annotation[] annotations = new java.lang.annotation.Annotation[0];
                kotlinx.serialization.internal.p0 serializer = new kotlinx.serialization.internal.p0(loading, annotations);
                return serializer;
            }
            case 25: {
                // Reading Day.Companion makes sure that class is initialized. The v instance is
                // built from PrecipitationType.values(), which returns a new copy of the enum
                // constants on every call.
                com.rallelix.widgetmodule.glance.Day.Companion companion = com.rallelix.widgetmodule.glance.Day.Companion;
                com.rallelix.widgetmodule.util.PrecipitationType[] types = com.rallelix.widgetmodule.util.PrecipitationType.values();
                kotlinx.serialization.internal.v serializer = new kotlinx.serialization.internal.v(types);
                return serializer;
            }
            case 26: {
                // Identical to branch 25 except that it touches Hour.Companion, so both produce
                // equal v instances over the same enum constants.
                com.rallelix.widgetmodule.glance.Hour.Companion companion = com.rallelix.widgetmodule.glance.Hour.Companion;
                com.rallelix.widgetmodule.util.PrecipitationType[] types = com.rallelix.widgetmodule.util.PrecipitationType.values();
                kotlinx.serialization.internal.v serializer = new kotlinx.serialization.internal.v(types);
                return serializer;
            }
            case 27: {
                com.rallelix.widgetmodule.glance.MeteogramInfo$Available.Companion companion = com.rallelix.widgetmodule.glance.MeteogramInfo$Available.Companion;
                // Wraps the generated MeteogramHour serializer singleton in a new d_2.
                com.rallelix.widgetmodule.glance.MeteogramHour.$serializer hourSerializer = com.rallelix.widgetmodule.glance.MeteogramHour.$serializer.INSTANCE;
                kotlinx.serialization.internal.d_2 listSerializer = new kotlinx.serialization.internal.d_2(hourSerializer);
                return listSerializer;
            }
            case 28: {
                com.rallelix.widgetmodule.glance.MeteogramInfo$Loading loading = com.rallelix.widgetmodule.glance.MeteogramInfo$Loading.INSTANCE;
                java.lang.annotation.Annotation[] annotations = new java.lang.annotation.Annotation[0];
                kotlinx.serialization.internal.p0 serializer = new kotlinx.serialization.internal.p0(loading, annotations);
                return serializer;
            }
            default: {
                // Any selector outside 0 to 28 reaches this branch, for example -1 or 29.
                com.rallelix.widgetmodule.glance.RadarMetadata$Loading loading = com.rallelix.widgetmodule.glance.RadarMetadata$Loading.INSTANCE;
                java.lang.annotation.Annotation[] annotations = new java.lang.annotation.Annotation[0];
                kotlinx.serialization.internal.p0 serializer = new kotlinx.serialization.internal.p0(loading, annotations);
                return serializer;
            }
        }
    }

    /**
     * Any int is accepted without a range check. Values outside 0 to 28 select the default branch.
     */
    public c_2(int which) {
        a_3 = which;
    }

    /**
     * Fixes the selector at 15, so invoke() returns the shared v.a. The two arguments play no part
     * in the result.
     */
    public c_2(com.facebook.imagepipeline.core.e pipelineSource, com.facebook.imagepipeline.core.d_2 pipelineConfig) {
        a_3 = 15;
    }
}
