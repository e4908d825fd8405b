#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from the pom (generate-sources):
# unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes into
# target/classes, runs aapt once over the app's and every library's resources (R classes for all of
# them, and the resource APK that Robolectric reads), and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
out=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
packages=()
for aar in "$out"/aars/*/*.aar; do
  dir=$out/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    # aapt v1 rejects <id name=".."/> and a format= on android: attributes inside styleables
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    fi
  fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -encoding UTF-8 -d "$out/classes" $(find "$out/generated-sources/r" -name R.java)

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$out/resources.ap_" "$base/src/main/AndroidManifest.xml" \
  > "$out/test-classes/com/android/tools/test_config.properties"
