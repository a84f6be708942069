#!/bin/bash
# Run by exec-maven-plugin (build/aapt.sh) in generate-sources (cwd = project basedir), after
# maven-dependency-plugin:copy-dependencies put every AAR into target/aars/<scope>/.
#  1. unpack each AAR, patch its res/ for aapt v1, put its classes.jar on the classpath
#  2. aapt: app res + all library res -> R.java (app + library packages) and target/resources.ap_
#  3. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
EXTRA=${2:-}     # more packages that need an R class (app modules merged into this one), a:b:c
T=target; GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools
S=(-S src/main/res); PKGS=()
for aar in $T/aars/*/*.aar; do
  d=${aar%.aar}
  if [ ! -f $d/.ok ] || [ $aar -nt $d/.ok ]; then
    # rxlifecycle2 and SmartRefreshLayout are published against the old support library: jetify them first
    case $(basename $aar) in rxlifecycle-*|refresh-*)
      java -cp "$T/jetifier/*" build/Jetify.java $aar $aar.jetified && mv $aar.jetified $aar;; esac
    rm -rf $d; unzip -qo $aar -d $d
    if [ -d $d/res ]; then
      # aapt v1 (API 29 framework) cannot read what aapt2 accepts:
      rm -rf $d/res/*-v3[0-9]         # configs for API 30+ (refer to @android: resources newer than 29)
      find $d/res -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
        s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
        s{<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*"[^>]*)/>}{<attr$1$2/>}g;
        s{<attr\b([^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"([^>]*)/>}{<attr$1$2/>}g'
      # aapt2 <macro>: inline @macro/x references, drop the definitions
      if grep -rqs '<macro ' $d/res; then perl -e 'my %m; my @f=`find $ARGV[0] -name "*.xml"`; chomp @f;
          for (@f) { open F,$_; local $/; my $t=<F>; $m{$1}=$2 while $t=~/<macro name="([^"]+)">(.*?)<\/macro>/sg }
          for my $f (@f) { open F,$f; local $/; my $t=<F>; close F; my $o=$t;
            $t=~s/\s*<macro name="[^"]+">.*?<\/macro>//sg; $t=~s/\@macro\/([A-Za-z0-9_]+)/$m{$1}/g;
            if ($t ne $o) { open F,">$f"; print F $t; close F } }' $d/res; fi
      # forward references to ids declared later in the same layout
      find $d/res -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    fi
    # classes.jar onto the classpath (test-scoped AARs only onto the test classpath)
    case $d in $T/aars/test/*) out=$T/test-classes;; *) out=$T/classes;; esac
    if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $out; fi
    touch $d/.ok
  fi
  # every library with resources: its res/ is an overlay; if it has symbols (R.txt) its package gets an R class
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    S+=(-S $d/res)
    if [ ! -f $d/R.txt ] || [ -s $d/R.txt ]; then
      PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
    fi
  fi
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
ARGS="-I $FW ${S[*]} ${A[*]} --extra-packages $(IFS=:; echo "${PKGS[*]}")${EXTRA:+:$EXTRA}"
# skip aapt when nothing changed, so the R.java files keep their timestamps (no full recompile)
if [ ! -f $T/resources.ap_ ] || [ "$(cat $T/aapt.args 2>/dev/null)" != "$ARGS" ] || \
   [ -n "$(find src/main/res src/main/AndroidManifest.xml ${A[1]:-} -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
  rm -rf $GEN $T/resources.ap_; mkdir -p $GEN
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -J $GEN -F $T/resources.ap_ $ARGS
  echo "$ARGS" > $T/aapt.args
fi
# Robolectric 4.18 reads android_merged_manifest, android_resource_apk, android_custom_package
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$P
P
