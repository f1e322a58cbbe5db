#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes onto the class path: androidx.test's
# into target/test-libs for the tests, the rest for the app) and makes R and the resource package
# with Debian's aapt.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-libs
res=(); pkgs=()
for a in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $(basename "$a") in androidx.*) out=$t/test-libs;; *) out=$t/classes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  if [ $out = $t/classes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  fi
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F $t/resources.ap_
