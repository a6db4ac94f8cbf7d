#!/bin/bash
# Quick Kotlin check (Kotlin 1.7.22, the Maven build's flags) of a part of the tree, without Maven.
# Usage: tools/kotlinc.sh OUTDIR FILES_OR_DIRS...
#   Compiles the given .kt files against every library, the R classes and the stand-ins (run
#   `MAVEN_OPTS= mvn -B install -DskipTests` once first); the .java files of src/main/java are read for reference
#   unless KC_NO_JAVA_ROOT is set. KC_ROOT names another checkout to take the build outputs from.
set -e
HERE=$(cd "$(dirname "$0")/.." && pwd)
ROOT=${KC_ROOT:-$HERE}
R=~/.m2/repository/org/jetbrains
CPF=$ROOT/target/kotlinc-cp.txt
if [ ! -s "$CPF" ]; then
  mkdir -p "$ROOT/target"
  (cd "$ROOT" && MAVEN_OPTS= mvn -B -q -pl android-build dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$CPF.tmp" >/dev/null)
  AA=$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar)
  echo "$ROOT/android-build/target/classes:$(cat "$CPF.tmp"):$AA:$R/kotlin/kotlin-stdlib/1.7.22/kotlin-stdlib-1.7.22.jar:$R/kotlin/kotlin-parcelize-runtime/1.7.22/kotlin-parcelize-runtime-1.7.22.jar:$R/kotlin/kotlin-android-extensions-runtime/1.7.22/kotlin-android-extensions-runtime-1.7.22.jar:$ROOT/stubs-build/target/classes" > "$CPF"
fi
KCP=$R/kotlin/kotlin-compiler/1.7.22/kotlin-compiler-1.7.22.jar:$R/kotlin/kotlin-stdlib/1.7.22/kotlin-stdlib-1.7.22.jar:$R/kotlin/kotlin-script-runtime/1.7.22/kotlin-script-runtime-1.7.22.jar:$R/kotlin/kotlin-reflect/1.7.22/kotlin-reflect-1.7.22.jar:$R/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/annotations/13.0/annotations-13.0.jar
OUT=$1; shift
P=$ROOT/android-build/target/kotlin-plugins
JROOT=""
if [ -z "$KC_NO_JAVA_ROOT" ]; then JROOT="-Xjava-source-roots=$ROOT/src/main/java"; fi
mkdir -p "$OUT"
exec java -Xmx4g -Xss4m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -cp "$(cat "$CPF")" -d "$OUT" -jvm-target 1.8 -Xskip-metadata-version-check -Xjvm-default=all -language-version 1.8 \
  -XXLanguage:+DataObjects -opt-in=kotlin.ExperimentalStdlibApi -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$P/android-extensions-unshaded.jar -Xplugin=$P/parcelize-unshaded.jar \
  -P plugin:org.jetbrains.kotlin.android:package=com.valneno.smileback \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
  -P plugin:org.jetbrains.kotlin.android:features=views -P plugin:org.jetbrains.kotlin.android:experimental=true \
  -nowarn $JROOT "$@"
