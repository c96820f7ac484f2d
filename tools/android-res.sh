#!/bin/bash
# Unpacks the AndroidX AARs that Maven copied to target/aar (classes into target/classes, res for aapt)
# and runs Debian's aapt over src/main/res and theirs: R.java for every R package the code uses,
# and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
rm -rf $T/aar-res "$GEN"
mkdir -p $T/classes $T/aar-res "$GEN"
RES_ARGS=()
PKGS=com.didi.sdk.business.core.home:com.didi.sdk.business.core.hotmap:com.didi.sdk.business.core.modesettings
PKGS=$PKGS:com.didi.sdk.business.core.sfc:com.didi.sdk.business.core.statedetection:com.didi.sdk.business.view
PKGS=$PKGS:com.didi.sdk.foundation.permission:com.didi.sdk.keyreport:com.sdk.address:com.didi.one.unifylogin.login
PKGS=$PKGS:com.kf.universal.pay.onecar:com.didi.sdk.business.core.carstatus
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS=$PKGS:$pkg
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    RES_ARGS+=(-S "$dir/res")
  fi
done
# assets: the app's, and those the tests read (this apk serves Robolectric only)
rm -rf $T/assets && mkdir -p $T/assets
for a in src/main/assets src/test/assets; do if [ -d $a ]; then cp -r $a/. $T/assets/; fi; done
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A $T/assets -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages "$PKGS"
