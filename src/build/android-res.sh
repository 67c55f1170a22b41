#!/bin/sh
# AARs -> class dirs + R.java + resources APK for Robolectric. exec-maven-plugin runs it from ${basedir}.
#   $1 = framework resources for `aapt2 link -I` (see android.link.jar in pom.xml)
# in : target/aars-main.txt, target/aars-test.txt  (dependency:build-classpath, type aar, Maven's order)
# out: target/classes/**  classes.jar + libs/*.jar of compile/runtime AARs (first on the class path wins)
#      target/test-classes/**  the same for test-only AARs (androidx.test:monitor ...)
#      target/generated-sources/r/**/R.java  app R + an R per AAR package;  target/app-res.ap_
#      target/test-classes/com/android/tools/test_config.properties  tells Robolectric where they are
set -eu
FW=$1; T=target; A=$T/aars; GEN=$T/generated-sources/r; STAMP=$T/classes/.android-res.stamp
mkdir -p $T/classes $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/app-res.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
if [ -f "$STAMP" ] && [ -f $T/app-res.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml \
     $T/aars-main.txt $T/aars-test.txt "$0" -newer "$STAMP" | head -1)" ]; then echo "android-res: up to date"; exit 0; fi
list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
reverse() { sed '1!G;h;$!d'; }
dir() { echo "$A/$(basename "$1" .aar)-$(echo "$1" | cksum | cut -d' ' -f1)"; }  # unique per group:artifact
jars() { for j in "$(dir "$1")"/classes.jar "$(dir "$1")"/libs/*.jar; do [ -f "$j" ] && echo "$j"; done; }
rm -rf $A $GEN; mkdir -p $A $GEN
for f in $(list $T/aars-test.txt); do unzip -qo "$f" -d "$(dir "$f")"; done
# reverse class-path order + overwrite = the first AAR on the class path wins, as it would for jars
for f in $(list $T/aars-main.txt | reverse); do for j in $(jars "$f"); do unzip -qo "$j" -d $T/classes; done; done
for f in $(list $T/aars-test.txt | reverse); do
  grep -qF "$f" $T/aars-main.txt || for j in $(jars "$f"); do unzip -qo "$j" -d $T/test-classes; done
done
dup=$(for f in $(list $T/aars-test.txt); do for j in $(jars "$f"); do unzip -Z1 "$j" 2>/dev/null; done; done \
  | grep '^META-INF/.*\.kotlin_module$' | sort | uniq -d)
[ -z "$dup" ] || echo "android-res: WARNING two AARs ship $dup (Kotlin top-level functions may vanish)" >&2
# resources: a later -R overlay wins, so the deepest dependency goes first and the app's own res last
R=""; P=":com.rallelix.widgetmodule"   # the Glance widgets' code uses an R of its own package (same ids)
for f in $(list $T/aars-main.txt | reverse); do
  d=$(dir "$f")
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d.flat.zip"; R="$R -R $d.flat.zip"; fi
  [ -s "$d/R.txt" ] || continue                  # the AAR's code uses <its package>.R: generate one
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case ":$P:" in *":$p:"*) ;; *) P="$P:$p" ;; esac
done
aapt2 compile --dir src/main/res -o $A/app.flat.zip
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay $R -R $A/app.flat.zip \
  --java $GEN --extra-packages "${P#:}" -o $T/app-res.ap_
touch "$STAMP"
echo "android-res: linked $(echo "$R" | wc -w | awk '{print $1/2}') AAR res dirs; R classes for ${P#:}"
