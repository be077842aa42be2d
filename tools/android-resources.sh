#!/usr/bin/env bash
# Android half of the Maven build, run by exec-maven-plugin in phase generate-sources, after
# maven-dependency-plugin has copied the AAR files to target/aar-files/main (compile/runtime
# scope) and target/aar-files/test (test scope, e.g. androidx.test:monitor). It
#   1. unzips each AAR to target/aar/<groupId>.<artifactId>-<version>/ and extracts its
#      classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes), which
#      kotlinc, javac and surefire all have on their class path (Maven puts no AAR there);
#   2. rewrites the few aapt2-only forms in the AAR res that aapt 10 rejects;
#   3. links src/main/res with the res of every AAR with Debian's aapt against
#      framework-res.apk: R.java for the manifest package and for every AAR package whose
#      classes use their R go to target/generated-sources/aapt, the packaged resources to
#      target/aapt/resources.ap_ (Robolectric reads it: see
#      src/test/resources/com/android/tools/test_config.properties).
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail

basedir=${1:?usage: android-resources.sh BASEDIR BUILD_DIR [MANIFEST]}
target=${2:?usage: android-resources.sh BASEDIR BUILD_DIR [MANIFEST]}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# The packaged resources are the app's that runs them: the example's merged manifest (pom.xml).
manifest=${3:-$basedir/src/main/AndroidManifest.xml}
gen=$target/generated-sources/aapt
out=$target/aapt

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# 1. Unzip the AARs; their classes go on the class path.
unpack() { # unpack <dir of .aar files> <unzip to> <classes dir>
  local files=$1 to=$2 classes=$3 aar dir jar
  rm -rf "$to"; mkdir -p "$to" "$classes"
  for aar in "$files"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$to/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
  done
  # A module-info.class in target/classes would make surefire use the module path.
  rm -rf "$classes/module-info.class" "$classes/META-INF/versions"
}
unpack "$target/aar-files/main" "$target/aar" "$target/classes"
unpack "$target/aar-files/test" "$target/aar-test" "$target/test-classes"

# 2. AAR res are written for aapt2. For aapt 10:
#    <id name="x"/>                       -> <item type="id" name="x"/>
#    <attr format="f" name="android:x"/>  -> <attr name="android:x"/>  (else "already defined")
#    "@id/x" outside values               -> "@+id/x"  (aapt wants an id declared before use)
for f in "$target"/aar/*/res/*/*.xml; do
  [ -f "$f" ] || continue
  case $f in
    */res/values*/*)
      sed -i -E \
        -e 's#<id[[:space:]]+(name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr[[:space:]]+name="(android:[^"]*)"[[:space:]]+format="[^"]*"#<attr name="\1"#g' \
        "$f" ;;
    *) sed -i -e 's#"@id/#"@+id/#g' "$f" ;;
  esac
done

# 3. aapt. Project res first: the leftmost -S wins.
res_args=()
[ -d "$basedir/src/main/res" ] && res_args+=(-S "$basedir/src/main/res")
pkgs=()
for d in "$target"/aar/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # An R class for each AAR package whose classes use it (as AGP would make for each library).
  [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ] || continue
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] || continue
  uses=$(unzip -p "$d/classes.jar" | grep -acF "${p//.//}/R\$" || true)  # -c: no early exit (pipefail)
  [ "${uses:-0}" -gt 0 ] && pkgs+=("$p")
done
# lib_core (the maker's core library, written in src/main/java) reads its own R as well.
pkgs+=(com.belnerel.lib_core)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$gen" "$out"
mkdir -p "$gen" "$out"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/resources.ap_"
echo "aapt: linked $(( ${#res_args[@]} / 2 )) res dirs; R classes for the manifest package and ${#pkgs[@]} AAR packages"
