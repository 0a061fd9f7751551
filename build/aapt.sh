#!/usr/bin/env bash
# Links src/main/res with Debian's aapt: writes R for every package the code reads R from,
# the resource apk Robolectric loads, and the test_config.properties that points it there.
set -euo pipefail
base="$1"; target="$2"
packages="com.chat.base:com.chat.login:com.chat.scan:com.chat.sign:com.chat.uikit:com.chat.velmetix:com.norravo.call:app.demo.resources:com.google.android.exoplayer2.ui:chat.client.app"
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
