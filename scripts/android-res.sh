#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes
# (classes.jar + libs/*.jar) into target/classes (test-only ones into target/test-classes), and runs aapt v1
# over the app's res + every AAR's res: target/resources.ap_ (for Robolectric) and R.java for the app
# package(s), plus one small R per library package (subclasses of the app's R classes).
# It also writes target/android-all-kt.jar: android-all without its META-INF/*.kotlin_module (Kotlin 1.9 metadata
# that the Kotlin 1.7 compiler, the last one that runs kotlinx.android.synthetic, rejects).
# usage: android-res.sh <basedir> <builddir> <framework-res.apk> <extra app R packages, colon-separated> <android-all.jar>
set -euo pipefail
B=$1; T=$2; FW=$3; EXTRA=${4:-}; AALL=${5:-}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
X=$T/aar-x; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
res=(); pkgs=()
for a in "$T"/aars/*.aar; do
  d=$X/$(basename "$a" .aar); mkdir -p "$d"; (cd "$d" && unzip -q -o "$a")
  case $(basename "$a") in androidx.test.*) cls=$T/test-classes;; *) cls=$T/classes;; esac  # test-only AARs (Robolectric's monitor)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$cls"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 knows neither <id name=".."/> nor a format on an android: attr inside a declare-styleable (aapt2 does);
    # android:lStar (API 31, androidx.core >= 1.7) is unknown to framework-res 29: dropped here, aliased in R below
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
      -e 's|<attr name="android:lStar"/>||g' {} +
    # aapt v1 wants an id defined before an @id/ reference to it: make every reference in a file a definition
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
  fi
  # a library's classes read fields of <its package>.R: make that R when the AAR declares any resource
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
if [ -n "$AALL" ] && [ ! -f "$T/android-all-kt.jar" ]; then
  cp "$AALL" "$T/android-all-kt.jar.tmp" && zip -q -d "$T/android-all-kt.jar.tmp" 'META-INF/*.kotlin_module' && mv "$T/android-all-kt.jar.tmp" "$T/android-all-kt.jar"
fi
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" -A "$B/src/main/assets" -S "$B/src/main/res" "${res[@]}" \
  -J "$GEN" -F "$T/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}
# Library R classes: not aapt's full copies (68 x 2.6 MB of source, ~40 s of javac) but empty subclasses of
# the app's R classes: a library's getstatic <lib>.R$attr.x resolves to the inherited field.
APPR=$GEN/${APP//.//}/R.java
sed -i 's/^    public static final class /    public static class /' "$APPR"
# android:lStar (API 31) was dropped from the styleables above: let core's ColorStateListItem_android_lStar read the app attr lStar
for r in $(find "$GEN" -name R.java); do
  sed -i 's/^\( *\)public static \(final \)\?int ColorStateListItem_lStar *= *\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\3;/' "$r"
done
kinds=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$APPR")
for p in "${pkgs[@]}"; do
  [ "$p" = "$APP" ] && continue
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $APP.R.$k {}"; done; echo "}"; } > "$f"
done
echo "android-res: ${#res[@]} res args; R for $APP${EXTRA:+:$EXTRA} + ${#pkgs[@]} library packages"
