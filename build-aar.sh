#!/usr/bin/env bash
# Unpacks every aar that Maven copied into target/aars: its classes go to target/classes (so javac
# and Robolectric see them), its res and assets to the aapt run that makes com.prirarix.R, each
# library's R and the resources apk. Writes Robolectric's test_config.properties. Called by the pom.
set -euo pipefail
target=${1:-target}
top=$(pwd)
unpacked=$target/aars-unpacked
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$target/classes" "$gen" "$target/assets"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$target/assets/"; fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$target/assets" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$(cd "$target" && pwd)/assets
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.prirarix
PROPS
