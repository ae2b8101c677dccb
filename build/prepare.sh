#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# copy-dependencies left in target/aar/{main,test}, puts their classes on the class
# path, links the app's and the AARs' resources with Debian's aapt (R sources and
# target/app.ap_ for Robolectric) and compiles the native library with gcc.
set -e
base="$1"; target="$2"; framework="$3"; javahome="$4"
cd "$base"
extra=""; resdirs=""
for scope in main test; do
  out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
  mkdir -p "$out"
  for aar in "$target"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$target/aar/main/$(basename "$aar")" ] && continue
    dir="$target/aar/unpacked/$scope/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
      resdirs="$resdirs -S $dir/res"
    fi
    if [ "$scope" = main ] && [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      extra="$extra:$pkg"
    fi
  done
done
gen="$target/generated-sources/aapt"; mkdir -p "$gen"
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resdirs \
  $assets -I "$framework" -J "$gen" --extra-packages "${extra#:}" -F "$target/app.ap_"
mkdir -p "$target/jni"
gcc -shared -fPIC -O2 -I"$javahome/include" -I"$javahome/include/linux" \
  -o "$target/jni/libFreeQRScannerBarcodeScanner.so" src/main/cpp/native-lib.c
