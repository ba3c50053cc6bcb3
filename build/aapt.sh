#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ for aapt) and links the app's
# resources with aapt into target/generated-sources/r (R classes) and target/resources.ap_.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$target/.." && pwd)
aars=$target/aar; x=$target/aar-x
mkdir -p "$x" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
resargs=(); pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); d=$x/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" || [ $? -eq 11 ]
    if [ -f "$d/classes.jar" ]; then unzip -qq -o "$d/classes.jar" -d "$target/classes" -x "META-INF/*" || [ $? -eq 11 ]; fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ]; then resargs+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extra=$(IFS=:; echo "${pkgs[*]}:com.zentetec.xy")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$framework" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.gold.wifi
PROPS
