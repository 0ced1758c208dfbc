#!/bin/bash
# Android resources + AAR classes for a plain Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy has put the
# AARs into target/aar/*.aar. It
#   1. explodes each AAR into target/aar-exploded/<name>/ and merges its classes.jar (+ libs/*.jar)
#      into target/classes, which is on the compile (javac, kotlinc) and test class paths;
#   2. patches the AARs' resources (made for aapt2, API 31+) so that Debian's aapt 1 (v10)
#      with the API-29 framework-res accepts them;
#   3. runs aapt: target/generated-sources/r/<app pkg>/R.java and target/android/resources.ap_
#      (compiled resources + assets, read by Robolectric via test_config.properties);
#   4. writes a small R.java per AAR package whose nested classes extend the app's.
#   0. links src/main/java less build/excluded-sources.txt into target/stage (both compilers read it);
#   5. adds the names of the first commit's videomedia/photovideomaker/R.java, with their values, to
#      aapt's R (aapt's R holds every resource the code uses; that file holds names none of them has).
# Needs: bash, sed, perl, python3, unzip (or the JDK's jar), aapt, android-framework-res.
set -euo pipefail
BASEDIR=${1:-$(cd "$(dirname "$0")" && pwd)}
T="$BASEDIR/target"
MAIN="$BASEDIR/src/main"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }
# API level of the framework-res.apk (29 for Debian's android-framework-res 10)
API=$(aapt dump badging "$FRAMEWORK" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
API=${API:-29}

unz() { # unz ZIP DESTDIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
zlist() { if command -v unzip >/dev/null; then unzip -Z1 "$1"; else jar tf "$1"; fi; }

# Make one AAR's res/ (built for aapt2) digestible for aapt 1 with the API-$API framework.
patch_res() {
  local r=$1 dir v
  # res dirs for a newer API (values-v31, color-v31, ...) use attrs and colors framework-res lacks
  for dir in "$r"/*-v[0-9]*; do
    [ -d "$dir" ] || continue
    v=$(basename "$dir" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    [ -n "$v" ] && [ "$v" -gt "$API" ] && rm -rf "$dir"
  done
  # values: <id/> -> <item type="id"/>; no format= on an android: attr; <dimen>N%</dimen> -> fraction
  # item; android:lStar (API 31, androidx.core >= 1.7) dropped (an R alias is added after aapt)
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
  find "$r" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g' {} +
  # aapt2 <macro>s (material >= 1.9): inline every @macro/x, drop the <macro> definitions
  find "$r" -name '*.xml' -print0 | perl -0 -e '
    my @f = map { chomp; $_ } <STDIN>; my (%m, %t);
    for my $f (@f) { local $/; open my $h, "<", $f or die; $t{$f} = <$h>;
      $m{$1} = $2 while $t{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
    exit 0 unless %m;
    for my $f (@f) { my $s = $t{$f};
      $s =~ s/^[ \t]*<macro name="[^"]+">[^<]*<\/macro>[ \t]*\n//mg;
      $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
      if ($s ne $t{$f}) { open my $h, ">", $f or die; print $h $s } }'
}

manifest_pkg() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

# 0. the stage: every source under src/main/java but those listed (first field of each line)
STAGE="$T/stage" JAVA="$MAIN/java"
rm -rf "$STAGE" && mkdir -p "$STAGE"
sed -e 's/#.*//' -e '/^[[:space:]]*$/d' "$BASEDIR/build/excluded-sources.txt" | awk '{print $1}' > "$T/excluded.lst"
(cd "$JAVA" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | grep -vxF -f "$T/excluded.lst" | grep -vx 'videomedia/photovideomaker/R.java' \
  | while IFS= read -r f; do mkdir -p "$STAGE/$(dirname "$f")"; ln -s "$JAVA/$f" "$STAGE/$f"; done

X="$T/aar-exploded" R="$T/generated-sources/r" LST="$T/aar-classes.lst"
rm -rf "$X" "$R" "$T/android"
mkdir -p "$X" "$T/classes" "$R" "$T/android/ids/res/values"
# remove what the previous run merged into target/classes (an AAR may have left the pom since);
# a run that failed after listing leaves the list empty
[ -f "$LST" ] && (cd "$T/classes" && { grep -v '/$' "$LST" || :; } | xargs -r -d '\n' rm -f)
: > "$LST"

RES_ARGS=() PKGS=()
for aar in "$T"/aar/*.aar; do
  [ -f "$aar" ] || { echo "no AARs in $T/aar (maven-dependency-plugin:copy runs first)" >&2; exit 1; }
  d="$X/$(basename "$aar" .aar)"
  unz "$aar" "$d"
  # AAR classes.jar never holds R classes: they are made below
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unz "$j" "$T/classes"; zlist "$j" >> "$LST"; }
  done
  # every AAR package gets an R (its code may read its dependencies' resources through it)
  PKGS+=("$(manifest_pkg "$d/AndroidManifest.xml")")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    patch_res "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# aapt 1 fails on an @id/x that comes before the @+id/x creating it (material layouts do this):
# declare every @+id up front
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$MAIN/res" "$X"/*/res 2>/dev/null \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$T/android/ids/res/values/ids.xml"

# The first -S wins: app res, then the AARs (alphabetical), then the id declarations.
ASSETS=()
[ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$MAIN/res" "${RES_ARGS[@]}" -S "$T/android/ids/res" \
  "${ASSETS[@]}" \
  -J "$R" \
  -F "$T/android/resources.ap_"

APP_PKG=$(manifest_pkg "$MAIN/AndroidManifest.xml")
APP_R="$R/${APP_PKG//.//}/R.java"

# aapt 1 gives type 0x01 to attrs, so the wait sign's literal animation id 0x7f010050 is pinned as
# attr ae_loading_turn_id (res/values/ae.xml); its entry in resources.arsc becomes a simple entry
# (same key) holding the value of anim/ae_loading_turn: the string naming res/anim/ae_loading_turn.xml
ANIM=$(sed -n 's/.* int ae_loading_turn=\(0x[0-9a-f]*\);/\1/p' "$APP_R")
python3 - "$T/android/resources.ap_" 0x7f010050 "$ANIM" <<'PY'
import shutil, struct, sys, zipfile
ap, dst, src = sys.argv[1], int(sys.argv[2], 16), int(sys.argv[3], 16)
with zipfile.ZipFile(ap) as z:
    items = [(i, z.read(i)) for i in z.infolist()]
arsc = bytearray(dict((i.filename, d) for i, d in items)['resources.arsc'])
def entry(resid):  # offset of the entry of resid in its first type chunk that has one
    pos = struct.unpack_from('<H', arsc, 2)[0]
    while pos < len(arsc):
        chsize, csize = struct.unpack_from('<HI', arsc, pos + 2)
        if struct.unpack_from('<H', arsc, pos)[0] == 0x0200 and struct.unpack_from('<I', arsc, pos + 8)[0] == resid >> 24:
            p = pos + chsize
            while p < pos + csize:
                t, th, ts = struct.unpack_from('<HHI', arsc, p)
                if t == 0x0201 and arsc[p + 8] == (resid >> 16) & 0xff:
                    count, start = struct.unpack_from('<II', arsc, p + 12)
                    e = resid & 0xffff
                    off = struct.unpack_from('<I', arsc, p + th + 4 * e)[0] if e < count else 0xffffffff
                    if off != 0xffffffff:
                        return p + start + off
                p += ts
        pos += csize
    sys.exit('resources.arsc has no entry 0x%08x' % resid)
s, d = entry(src), entry(dst)
struct.pack_into('<HH', arsc, d, 8, 0)
arsc[d + 8:d + 16] = arsc[s + 8:s + 16]
with zipfile.ZipFile(ap + '.tmp', 'w') as z:
    for i, data in items:
        z.writestr(i, bytes(arsc) if i.filename == 'resources.arsc' else data)
shutil.move(ap + '.tmp', ap)
PY
# nested R classes made non-final so that library R classes can extend them; fields stay constants
sed -i 's/public static final class /public static class /' "$APP_R"
# androidx.core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar, dropped above: alias it
if grep -qE 'int ColorStateListItem_lStar ?=' "$APP_R" && ! grep -q 'int ColorStateListItem_android_lStar' "$APP_R"; then
  sed -i -E 's/^([[:space:]]*)public static final int ColorStateListItem_lStar ?= ?(.*);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$APP_R"
fi

# 5. the first commit's R.java: its names join aapt's R with the values it gives them; a name that
#    aapt's R also has must have the same value there (pin it in res/values/public.xml)
python3 - "$JAVA/videomedia/photovideomaker/R.java" "$APP_R" <<'PY'
import re, sys
given, out = open(sys.argv[1]).read(), open(sys.argv[2]).read()
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', given, re.S):
    m = re.search(r'public static class %s \{' % cls, out)
    if not m:
        out = out.rstrip()[:-1] + '    public static class %s {\n    }\n}\n' % cls
        m = re.search(r'public static class %s \{' % cls, out)
    have = dict(re.findall(r'public static final int(?:\[\])? (\w+) ?= ?([^;]*);', out[m.end():out.index('\n    }', m.end())]))
    add = []
    for decl, name, value in re.findall(r'(public static final int(?:\[\])? (\w+) = ([^;]*);)', body):
        if name in have:
            if have[name].strip() != value.strip():
                sys.exit('R.java: %s.%s is %s in the first commit, %s in aapt\'s R' % (cls, name, value, have[name]))
        else:
            add.append('        ' + decl + '\n')
    out = out[:m.end()] + '\n' + ''.join(add) + out[m.end():]
open(sys.argv[2], 'w').write(out)
PY

# Each AAR package gets an R whose nested classes extend the app's (the JVM finds a static field
# in a superclass), instead of aapt's --extra-packages full copies of R (~2.5 MB of Java each).
TYPES=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ -z "$pkg" ] || [ "$pkg" = "$APP_PKG" ] && continue
  f="$R/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $TYPES; do echo "  public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$f"
done

# consume the copied AARs, so that an AAR dropped from the pom does not linger in target/aar
rm -f "$T"/aar/*.aar
