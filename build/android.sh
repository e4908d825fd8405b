#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from the pom (generate-sources):
# unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes into
# target/classes, runs aapt2 over the app's and every library's resources (R classes for all of
# them, and the resource APK that Robolectric reads), and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
out=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
libraries=()
packages=()
for aar in "$out"/aars/*/*.aar; do
  dir=$out/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    done
  fi
  if [ -d "$dir/res" ]; then
    [ -f "$dir/res.zip" ] || aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    libraries+=(-R "$dir/res.zip")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
# aapt2 rather than aapt v1: res/values/public.xml pins the attr ids that AttrIds holds (type 0x04), and
# aapt v1 always makes attr the first type. The libraries come first and the app last, as overlays.
aapt2 compile --dir "$base/src/main/res" -o "$out/app-res.zip"
aapt2 link --auto-add-overlay --manifest "$base/src/main/AndroidManifest.xml" "${libraries[@]}" \
  -R "$out/app-res.zip" "${assets[@]}" -I "$framework" --java "$out/generated-sources/r" \
  -o "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -encoding UTF-8 -d "$out/classes" $(find "$out/generated-sources/r" -name R.java)

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$out/resources.ap_" "$base/src/main/AndroidManifest.xml" \
  > "$out/test-classes/com/android/tools/test_config.properties"
