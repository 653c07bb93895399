#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, links the compiled sources
# (src/main/java less build/held-out.txt) into target/src-main, and makes R and res.apk with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
HELD=${HELD_OUT:-build/held-out.txt}
mkdir -p $T/aar $T/classes $T/generated-sources/r

# 1. AARs: classes.jar (and libs/*.jar) into target/classes, res kept for aapt
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    # aapt1 reads only the older form of id items
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    touch "$dir/.done"
  fi
done

# 2. sources: every file of src/main/java that the held-out list ($HELD) does not name
rm -rf $T/src-main
cp -rs "$PWD/src/main/java" $T/src-main
{ grep -v '^\s*\(#\|$\)' "$HELD" || true; } | sed "s|^|$T/src-main/|" | xargs -r rm -f

# 3. R: the app's res with each library's res
args=(); pkgs=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}"):com.garlanix.tg.im:com.wellavia.apkandpatch
# assets (e.g. fonts/) go into res.apk too, where Robolectric's AssetManager reads them
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
stamp=$(cat src/main/AndroidManifest.xml $(find src/main/res src/main/assets -type f 2>/dev/null | sort) | md5sum | cut -d' ' -f1)
if [ ! -f $T/res.apk ] || [ "$(cat $T/res.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/res.apk
  echo "$stamp" > $T/res.stamp
fi
