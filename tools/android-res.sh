#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#
#   android-res.sh BASEDIR BUILD_DIR ANDROID_ALL_JAR [JAVA]
#
# Inputs : BUILD_DIR/android/aars.txt  (':'-separated .aar paths, written by dependency:build-classpath,
#                                        in pom order = a library before its dependencies)
#          BUILD_DIR/android/aars-all.txt (the same with test scope: test-only AARs -> test-classes)
#          src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional),
#          the hand-written R.java of the manifest package (source of truth for resource ids)
# Outputs: BUILD_DIR/classes/...                      classes.jar (+ libs/*.jar) of every AAR
#          BUILD_DIR/android/resources.ap_          compiled resources (what Robolectric loads)
#          BUILD_DIR/android/R.txt                   every resource id of that table
#          BUILD_DIR/generated-sources/android-r/    R classes of the libraries (androidx.appcompat.R, ...)
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
BUILD=$2
ANDROID_ALL=$3
JAVA=${4:-java}
OUT=$BUILD/android
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
GEN_R=$BUILD/generated-sources/android-r

say() { echo "[android-res] $*"; }
die() { echo "[android-res] ERROR: $*" >&2; exit 1; }

# --- 0. tools: Debian's aapt (v1) and framework-res.apk (Android 10 / API 29) ----------------------
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    say "installing aapt android-framework-res unzip with apt-get"
    { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip; } \
      > "${TMPDIR:-/tmp}/android-res-apt.log" 2>&1 || { cat "${TMPDIR:-/tmp}/android-res-apt.log" >&2; die "apt-get failed"; }
  else
    die "needs: apt-get install aapt android-framework-res unzip"
  fi
fi

# aapt v1 prints harmless libandroidfw warnings ("ResourceType W ...") for the API-30+ stub below.
run_aapt() { aapt "$@" 2> >(grep -v -E '^ResourceType W .*(entryCount|entry count)|^max res' >&2); }

PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
R_JAVA=$BASEDIR/src/main/java/${PACKAGE//.//}/R.java
[ -f "$R_JAVA" ] || die "hand-written R class not found: $R_JAVA"

rm -rf "$OUT/aar" "$OUT/aar-test" "$OUT/app-res" "$OUT/lib-res" "$OUT/ext" "$OUT/pass1" "$OUT/public-res" "$OUT/r-main" "$GEN_R"
mkdir -p "$OUT/aar" "$OUT/aar-test" "$OUT/lib-res" "$OUT/ext/res/values" "$OUT/pass1" "$OUT/public-res/values" \
         "$OUT/r-main" "$GEN_R" "$BUILD/classes"

# --- 1. unpack the AARs; their classes go to target/classes (the one directory that both kotlinc and
#        javac get on their classpath, and surefire at test time) --------------------------------------
LIB_DIRS=()
IFS=: read -r -a AARS <<< "$(cat "$OUT/aars.txt")"
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$OUT/aar/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$BUILD/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$BUILD/classes"
  done
  LIB_DIRS+=("$dir")
done
# test-scope AARs (in aars-all.txt only): classes for the test classpath, no resources
TEST_AARS=0
IFS=: read -r -a ALL_AARS <<< "$(cat "$OUT/aars-all.txt")"
for aar in "${ALL_AARS[@]}"; do
  case ":$(cat "$OUT/aars.txt"):" in *":$aar:"*) continue ;; esac
  dir=$OUT/aar-test/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  mkdir -p "$BUILD/test-classes"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$BUILD/test-classes"
  TEST_AARS=$((TEST_AARS + 1))
done
say "${#LIB_DIRS[@]} AARs unpacked (+ $TEST_AARS test-scope AARs into test-classes)"

# --- 2. res (the app's and the libraries'), copied and rewritten from AAPT2-only syntax to what aapt v1
#        accepts, with the same meaning:
#   <id name="x"/>                   -> <item type="id" name="x"/>
#   <macro name="m">?attr/a</macro>  -> removed; every @macro/m replaced by its body (material >= 1.8)
#   <dimen name="x">30%</dimen>      -> <item name="x" type="dimen">30%</item>          (fractions)
#   <attr format=".." name="android:x"/> in a styleable -> format dropped (constraintlayout 2.2)
#   "@id/x" in layout/menu/xml files -> "@+id/x"              (aapt v1 rejects forward references)
find "$OUT/aar" -path '*/res/values/values.xml' -exec cat {} + \
  | sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p' > "$OUT/macros.sed"
sanitize_res() {  # SRC DST
  cp -r "$1" "$2"
  # (only the files that need it: sed over all of material's ~1900 files takes seconds)
  { find "$2" -path '*/values*' -name '*.xml' -exec grep -lZ -E \
      '<macro |<id name=|<dimen name="[^"]+">[-0-9.]+%|<attr [^>]*(format="[^"]*"[^>]* name="android:|name="android:[^"]*"[^>]* format=)' \
      {} + || true; } > "$OUT/files.lst"
  xargs -0 -r -a "$OUT/files.lst" sed -i -E -f "$OUT/macros.sed" \
    -e '/<macro name=/d' \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  { find "$2" -name '*.xml' -not -path '*/values*' -exec grep -lZ -E '"@id/|@macro/' {} + || true; } > "$OUT/files.lst"
  xargs -0 -r -a "$OUT/files.lst" sed -i -E -f "$OUT/macros.sed" -e 's#"@id/#"@+id/#g'
}
# the app's res too (aapt's messages then name the copy under target/android/app-res)
sanitize_res "$APP_RES" "$OUT/app-res"
S_ARGS=(-S "$OUT/app-res")
for dir in "${LIB_DIRS[@]}"; do
  [ -d "$dir/res" ] || continue
  sanitize_res "$dir/res" "$OUT/lib-res/$(basename "$dir")"
  S_ARGS+=(-S "$OUT/lib-res/$(basename "$dir")")
done

# --- 3. android-ext.apk: the public framework resources of API 30-35 that the res reference and that
#        Debian's framework-res.apk (API 29) lacks (e.g. android:attr/lStar, @android:color/system_*),
#        with their real ids read from android-all's android.R. Compile-time only: at test time
#        Robolectric uses the real API 35 framework from android-all. -------------------------------
run_aapt dump resources "$FRAMEWORK_RES" | sed -n -E 's#^ +spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):.*#\1/\2#p' \
  | sort -u > "$OUT/ext/framework-29.txt"
{ grep -rhoE '@android:[a-z]+/[A-Za-z0-9_.]+' "$OUT/app-res" "$OUT/lib-res" | sed 's#^@android:##' || true
  grep -rhoE '\?android:(attr/)?[A-Za-z0-9_]+' "$OUT/app-res" "$OUT/lib-res" | sed -E 's#^\?android:(attr/)?#attr/#' || true
  grep -rhoE '(name="|[[:space:]])android:[A-Za-z0-9_]+' "$OUT/app-res" "$OUT/lib-res" \
    | sed -E 's#^(name="|[[:space:]])android:#attr/#' || true
} | sort -u | comm -23 - "$OUT/ext/framework-29.txt" > "$OUT/ext/needed.txt"
# formats of the API 30+ attrs in use (android.R has ids, not formats): add a line when aapt says
# "unknown format for android:attr/..."
attr_format() { case $1 in lStar) echo float ;; *) echo "" ;; esac; }
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  if [ -s "$OUT/ext/needed.txt" ]; then
    classes=$(cut -d/ -f1 "$OUT/ext/needed.txt" | sort -u | sed 's/^/android.R$/')
    # shellcheck disable=SC2086
    javap -constants -cp "$ANDROID_ALL" $classes > "$OUT/ext/android-R.txt"
    while IFS=/ read -r type name; do
      field=${name//./_}
      id=$(awk -v t="$type" -v f="$field" '
             /^public final class android\.R\$/ { cur = $4; sub(/.*\$/, "", cur) }
             cur == t && $0 ~ (" int " f " = ") { v = $NF; sub(";", "", v); print v; exit }' "$OUT/ext/android-R.txt")
      if [ -z "$id" ]; then
        die "@android:$type/$name is neither in framework-res.apk (API 29) nor public in android-all"
      fi
      case $type in
        attr)   fmt=$(attr_format "$name")
                [ -n "$fmt" ] || die "unknown format for android:attr/$name (API 30+): add it to attr_format in $0"
                echo "  <attr name=\"$name\" format=\"$fmt\"/>" ;;
        color)  echo "  <color name=\"$name\">#ff000000</color>" ;;
        dimen)  echo "  <dimen name=\"$name\">0dp</dimen>" ;;
        style)  echo "  <style name=\"$name\"/>" ;;
        string) echo "  <string name=\"$name\">x</string>" ;;
        *)      die "add a placeholder for android:$type/$name to $0" ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
    done < "$OUT/ext/needed.txt"
  fi
  echo '</resources>'
} > "$OUT/ext/res/values/api30plus.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > "$OUT/ext/AndroidManifest.xml"
run_aapt package -f -x -M "$OUT/ext/AndroidManifest.xml" -S "$OUT/ext/res" -F "$OUT/android-ext.apk"
say "android-ext.apk: $(grep -c '<public' "$OUT/ext/res/values/api30plus.xml") API 30+ framework resources"

# The stub must come first: libandroidfw checks bag (attr format) look-ups against the first package's
# entry count, so with framework-res first android:lStar="12" would compile as an int instead of a float.
I_ARGS=(-I "$OUT/android-ext.apk" -I "$FRAMEWORK_RES")
A_ARGS=()
[ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")

# --- 4. pass 1: compile without pinned ids, to learn which resources exist (and their real names) ----
run_aapt package -f --auto-add-overlay -M "$MANIFEST" "${S_ARGS[@]}" "${I_ARGS[@]}" -F "$OUT/pass1/resources.ap_"
run_aapt dump resources "$OUT/pass1/resources.ap_" \
  | sed -n -E 's#^ +spec resource 0x[0-9a-f]+ [^:]+:([a-z]+)/([^:]+):.*#\1 \2#p' > "$OUT/pass1/names.txt"

# --- 5. public.xml: every id of the hand-written R whose resource exists --------------------------------
# (POSIX awk: Debian ships mawk, no strtonum/gensub)
HEX='function hex(s,  i, n) { n = 0; s = tolower(s); sub(/^0x/, "", s)
       for (i = 1; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
       return n }'
awk "$HEX"'
  /public static (final )?class [a-z]+ *\{/ { for (i = 1; i <= NF; i++) if ($i == "class") cur = $(i + 1); next }
  cur != "" && cur != "styleable" && /public static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
    line = $0; sub(/^.*static +(final +)?int +/, "", line); split(line, kv, "="); n = kv[1]; v = kv[2]
    gsub(/[ ;]/, "", n); gsub(/[ ;]/, "", v)
    printf "%s %s %d\n", cur, n, (v ~ /^0x/ ? hex(v) : v + 0) }' "$R_JAVA" > "$OUT/r-java.txt"
# aapt v1 aborts unless attr is type 1 ("First type is not attr!"); an aapt2-made R has attr at 0x7f04
# (anim at 0x7f01). So pin with those two type ids exchanged, and exchange them back after pass 2.
ATTR_TYPE=$(awk '$1 == "attr" { printf "%02x\n", int($3 / 65536) % 256; exit }' "$OUT/r-java.txt")
ATTR_TYPE=${ATTR_TYPE:-01}
awk -v A=$((16#$ATTR_TYPE)) '
     NR == FNR { j = $2; gsub(/[.-]/, "_", j); real[$1 " " j] = $2; next }
     ($1 " " $2) in real { t = int($3 / 65536) % 256; id = $3 - t * 65536
                           t = (t == A ? 1 : (t == 1 ? A : t))
                           printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, real[$1 " " $2], id + t * 65536; next }
     { printf "%s %s %s\n", $1, $2, $3 > "/dev/stderr" }' \
  "$OUT/pass1/names.txt" "$OUT/r-java.txt" 2> "$OUT/r-java-missing.txt" \
  | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } \
  > "$OUT/public-res/values/public.xml"
# ids that only come from "@+id/x" in layouts are created after aapt v1 applies <public>: declare them
sed -n -E 's#.*<public type="id" name="([^"]+)".*#  <item type="id" name="\1"/>#p' "$OUT/public-res/values/public.xml" \
  | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } \
  > "$OUT/public-res/values/ids.xml"
say "public.xml: $(grep -c '<public' "$OUT/public-res/values/public.xml") ids pinned from $(wc -l < "$OUT/r-java.txt") in R.java"

# --- 6. pass 2: the real table, ids pinned --------------------------------------------------------------
run_aapt package -f --auto-add-overlay -M "$MANIFEST" -S "$OUT/public-res" "${S_ARGS[@]}" \
  "${I_ARGS[@]}" "${A_ARGS[@]}" -F "$OUT/aapt.ap_" -J "$OUT/r-main" --output-text-symbols "$OUT"
if [ "$ATTR_TYPE" != 01 ]; then
  "$JAVA" "$BASEDIR/tools/ResTypeSwap.java" "$OUT/aapt.ap_" "$OUT/resources.ap_" "$OUT/R.txt" 01 "$ATTR_TYPE"
else
  cp "$OUT/aapt.ap_" "$OUT/resources.ap_"
fi

# --- 7. check: pinned ids landed; ids of R.java entries without a resource are not reused --------------
awk "$HEX"'
     NR == FNR { if ($1 == "int" && $2 != "styleable") { id[$2 " " $3] = hex($4); owner[hex($4)] = $2 "/" $3 }; next }
     FILENAME ~ /r-java.txt$/ { if (($1 " " $2) in id && id[$1 " " $2] != $3) {
                                  printf "R.java %s.%s = 0x%08x but the table has 0x%08x\n", $1, $2, $3, id[$1 " " $2]; bad = 1 } ; next }
     { if ($3 in owner && ++reused <= 20)
         printf "WARNING: R.%s.%s (0x%08x) has no resource, and that id now belongs to %s\n", $1, $2, $3, owner[$3] > "/dev/stderr" }
     END { if (reused > 20) printf "WARNING: ... %d such R entries in all\n", reused > "/dev/stderr"; exit bad }' \
  "$OUT/R.txt" "$OUT/r-java.txt" "$OUT/r-java-missing.txt" || die "pinned ids did not hold"

# --- 8. R classes of the libraries: each AAR's R.txt names its symbols; values come from the app table --
: > "$OUT/missing-library-symbols.txt"
for dir in "${LIB_DIRS[@]}"; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  echo "$pkg $dir/R.txt"
done | sort | awk '{ files[$1] = files[$1] " " $2 } END { for (p in files) print p files[p] }' \
| while read -r pkg files; do
  out=$GEN_R/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; kind[k] = $1; next }
    { k = $2 " " $3; if (k in seen) next; seen[k] = 1
      if (!(k in val)) { print pkg ": " k > "/dev/stderr"; next }
      line[$2] = line[$2] sprintf("    public static final %s %s = %s;\n", kind[k], $3, val[k]) }
    END { print "package " pkg ";\n\n/** Generated by tools/android-res.sh from the AAR R.txt and the app resource table. */"
          print "public final class R {\n  private R() {}"
          for (t in line) printf "\n  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, line[t]
          print "}" }' "$OUT/R.txt" $files > "$out" 2>> "$OUT/missing-library-symbols.txt"
done
say "resources.ap_ built; $(find "$GEN_R" -name R.java | wc -l) library R classes generated" \
    "($(wc -l < "$OUT/missing-library-symbols.txt") stale symbols of AAR R.txt files absent: $OUT/missing-library-symbols.txt)"
