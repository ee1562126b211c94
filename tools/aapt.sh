#!/bin/bash
# Makes R.java and the resource package (target/resources.ap_) that Robolectric reads, with
# Debian's aapt, packs the bundled user data into the assets, and puts the classes of every AAR
# on the class path (target/classes).
# Argument: the framework-res.apk to link against.
set -e
cd "$(dirname "$0")/.."
FRAMEWORK="$1"
T=target
rm -rf $T/aar-x $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-x $T/aar-res $T/generated-sources/r $T/classes $T/test-classes
RES_ARGS=()
PACKAGES=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aar-x/$name
  unzip -q -o "$aar" -d "$x"
  dest=$T/classes
  case "$name" in monitor-*|espresso-*) dest=$T/test-classes ;; esac
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
  # support-compat's resources repeat androidx core's, which aapt refuses; hellocharts calls only its classes.
  case "$name" in support-compat-*) continue ;; esac
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    r=$T/aar-res/$name
    cp -r "$x/res" "$r"
    # aapt 1 rejects three aapt2 forms: rewrite them in the copy.
    find "$r" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g'
    find "$r" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' -print0 \
      | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$r")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
# The assets: src/main/assets, plus the bundled user data (src/main/userdata) packed as USERDATA.CRS,
# and its English language pack as ntv.cel, the pack the translator reads before the data is restored.
rm -rf $T/assets && mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
jar cfM $T/assets/USERDATA.CRS -C src/main/userdata .
cp src/main/userdata/language/en-US.cel $T/assets/ntv.cel
ASSETS=(-A $T/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package com.sydara.autopaint.phone.ui.yatu --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_
