#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies put the AARs in
# target/aar-files (compile scope) and target/test-aar-files (test scope only). It
#  1. unzips each AAR into target/aars/<name>/ (res/, R.txt, AndroidManifest.xml, classes.jar, libs/)
#  2. unzips every classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#     so kotlinc, javac and surefire all see them (Maven puts no AAR on a class path)
#  3. runs Debian's aapt (v1) over src/main/res + every AAR's res/ into
#       target/generated-sources/r/**/R.java  (app package, extra app packages, every library package)
#       target/resources.ap_                   (resources.arsc + res/ + binary manifest, for Robolectric)
#  0. copies src/main/java less the files listed in build/not-yet-built.txt to target/main-src (what is compiled)
# Usage: scripts/android-res.sh "com.example.b:com.example.c" ['^support-']
#   $1 extra app packages that need an R class (':'-separated; may be empty)
#   $2 regex on AAR file names whose res/ and R are left out (classes only), e.g. pre-androidx support libs
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }

# the sources that are built: src/main/java less build/not-yet-built.txt (paths relative to src/main/java)
mkdir -p "$T"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | LC_ALL=C sort) > "$T/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build/not-yet-built.txt | LC_ALL=C sort -u > "$T/not-yet-built.txt"
LC_ALL=C comm -23 "$T/all-sources.txt" "$T/not-yet-built.txt" > "$T/built-sources.txt"
rm -rf "$T/main-src"; mkdir -p "$T/main-src"
tar -C src/main/java -cf - -T "$T/built-sources.txt" | tar -C "$T/main-src" -xf -
echo "sources: $(wc -l < "$T/built-sources.txt") of $(wc -l < "$T/all-sources.txt") files built"

# AARs are built with aapt2; aapt v1 rejects two of its forms in values*.xml:
#  <id name="x"/>                                   -> <item type="id" name="x"/>
#  <attr format="dimension" name="android:foo"/>    -> <attr name="android:foo"/>  (in declare-styleable)
#  <dimen name="x">30%</dimen>                      -> <item name="x" type="dimen" format="fraction">30%</item>
# and drops res/*-v30.. dirs: they name framework resources newer than Debian's framework-res (API 29)
patch_res() {
  [ -d "$1" ] || return 0
  rm -rf "$1"/*-v3[0-9] "$1"/*-v3[0-9]-* 2>/dev/null || true
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
}

explode() { # $1 = dir of .aar files, $2 = classes output dir, $3 = dir whose AARs to skip (optional)
  local f d
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    if [ -n "${3:-}" ] && [ -e "$3/$(basename "$f")" ]; then continue; fi
    d="$T/aars/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      patch_res "$d/res"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
explode "$T/aar-files" "$T/classes"
explode "$T/test-aar-files" "$T/test-classes" "$T/aar-files"

EXTRA="${1:-}"
CLASSES_ONLY_RE="${2:-^$}"
RES_ARGS=()                  # first -S wins on conflicts: the app's own res first
if [ -d src/main/res ]; then RES_ARGS+=(-S src/main/res); fi
LIB_PKGS=()
for f in "$T"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d="$T/aars/$(basename "$f" .aar)"
  if basename "$f" | grep -qE "$CLASSES_ONLY_RE"; then continue; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library whose R.txt is non-empty uses its own R class (not shipped in classes.jar)
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ]; then LIB_PKGS+=("$pkg"); fi
  fi
done
# aapt v1 fails on a forward reference (@id/x before the layout that says @+id/x, as aapt2 allows):
# declare every @+id of every res dir up front in a generated values file (lowest priority -S)
GEN_RES="$T/generated-res/ids"
rm -rf "$GEN_RES"; mkdir -p "$GEN_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "${RES_ARGS[$i]}" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$GEN_RES/values/ids.xml"
RES_ARGS+=(-S "$GEN_RES")

ALL_EXTRA=$( { echo "$EXTRA" | tr ':' '\n'; printf '%s\n' "${LIB_PKGS[@]}"; } | grep -v '^$' | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -J "$T/generated-sources/r" \
  --extra-packages "$ALL_EXTRA" \
  -F "$T/resources.ap_"
# androidx.core 1.7+ declares android:lStar (API 31) in ColorStateListItem; framework-res is API 29, so the
# patch above drops it from the styleable: its index field points at the library's own lStar attribute
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^( *)public static (final )?int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#'
echo "aapt: $(find "$T/generated-sources/r" -name R.java | wc -l) R.java files ($((${#RES_ARGS[@]} / 2)) res dirs), $T/resources.ap_"

# Hilt without its Gradle plugin: @HiltAndroidApp(Base::class) names the base class that Hilt_X extends.
# kapt runs on a copy of each @HiltAndroidApp file and of the base class it names (target/hilt-src), not on
# every source. kapt sees target/classes (AAR classes live there): drop the previous build's Hilt root markers,
# or Hilt thinks the root is already processed and generates no component
rm -rf "$T/classes/dagger/hilt/internal/processedrootsentinel/codegen" "$T/classes/dagger/hilt/internal/aggregatedroot/codegen"
HILT_SRC="$T/hilt-src"
rm -rf "$HILT_SRC"; mkdir -p "$HILT_SRC"
{ grep -rl --include='*.kt' '@HiltAndroidApp' "$T/main-src" 2>/dev/null || true; } | while read -r f; do
  base=$(sed -n 's/.*@HiltAndroidApp(\([A-Za-z0-9_]*\)::class).*/\1/p' "$f")
  basefile=$(sed -n "s#^import \([a-z0-9_.]*\)\.$base\$#\1#p" "$f" | tr . /)
  for g in "${f#"$T/main-src/"}" ${basefile:+"$basefile/$base.kt"}; do
    if [ -f "$T/main-src/$g" ]; then mkdir -p "$HILT_SRC/$(dirname "$g")"; cp "$T/main-src/$g" "$HILT_SRC/$g"; fi
  done
done
echo "hilt: $(find "$HILT_SRC" -name '*.kt' | wc -l) file(s) copied for kapt"
