#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (their classes go to target/classes) and
# compiles src/main/res with the unpacked AARs' res through Debian's aapt (packages aapt and
# android-framework-res): writes the R classes of the app and of every library package, and the
# resource package that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar"
for f in "$T"/aar-files/*.aar; do
  unzip -q -o "$f" -d "$T/aar/$(basename "$f" .aar)"
done
for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do
  [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
done
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes/com/android/tools"
dirs=() packages=(com.bralafen.libbase com.bralafen.libmain com.bralafen.libtalent com.tencent.qcloud.tuicore com.tencent.qcloud.tuikit.tuichat)
for aar in "$T"/aar/*/; do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  [ -d "$aar/res" ] || continue
  res="$T/aar-res/$name"
  cp -r "$aar/res" "$res"
  # the three fixes Debian's aapt needs: <id> tags as items, no format on android: attrs, forward ids in layouts
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e '/<attr [^>]*name="android:/ s/[[:space:]]format="[^"]*"//' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  dirs+=(-S "$res")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.quavifen.talent$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${dirs[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.quavifen.talent
PROPS
