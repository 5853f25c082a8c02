#!/usr/bin/env bash
# Does what Android's build plugin would, with Debian's aapt: puts each AAR's classes on the class
# path (unpacked into the classes folder), links the app's resources with the AARs' into one
# resource APK, writes R for the app and for every library package, and tells Robolectric where
# the manifest, the resource APK and the assets are. Run by Maven (generate-sources) as
#   build/resources.sh <build dir> [true: classes only]
set -euo pipefail
B=$1
skip=${2:-false}
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "resources.sh: $framework missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$B/aar" "$B/aar-res" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/aar-res" "$B/generated-sources/r" "$B/classes" "$B/test-classes/com/android/tools"

res_dirs=()
packages=()
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$B/aar/$name"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$B/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r="$B/aar-res/$name"
    cp -r "$d/res" "$r"
    # what this aapt (API 29 framework) can't read: <id> tags, formats on android: attributes,
    # android:lStar (API 31), and layouts that name an id before it is declared
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"[^/]*/>##g' {} +
    find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    res_dirs+=(-S "$r")
  fi
done

[ "$skip" = true ] && exit 0

# the app's layouts as the data-binding step leaves them: no <layout> root and no <data> block, the
# namespaces on the root view, which keeps its android:tag="layout/<name>_0"
rm -rf "$B/app-res" && cp -r "$top/src/main/res" "$B/app-res"
grep -l '<layout' "$B"/app-res/layout*/*.xml | xargs -r perl -0777 -i -pe '
  if (/<layout\b([^>]*)>/s) {
    my $ns = join(" ", $1 =~ /(xmlns:\w+\s*=\s*"[^"]*")/g);
    s/<layout\b[^>]*>//s; s/<\/layout>//s; s/<data\b[^>]*\/>//s; s/<data\b.*?<\/data>//s;
    s/(<(?![?!\/])[\w.]+)/$1 $ns/s;
  }'
assets="$top/src/main/assets"
mkdir -p "$B/assets"
[ -d "$assets" ] && cp -r "$assets/." "$B/assets/"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.lanbefen.dsewa | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$top/src/main/AndroidManifest.xml" -S "$B/app-res" "${res_dirs[@]}" -A "$B/assets" \
  -I "$framework" --extra-packages "$extra" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_" 2>&1 | { grep -v 'nothing matches overlay' || true; }

# with android:lStar gone, ColorStateListItem_android_lStar (read by androidx.core) names the
# styleable's lStar entry, which no colour list here sets either
grep -rl 'int ColorStateListItem_lStar' "$B/generated-sources/r" | xargs -r sed -i -E \
  's/( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$B/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.lanbefen.dsewa
EOF
