#!/bin/bash
# Starts the program from the bundles in plugins/ (made by `mvn package`): writes
# configuration/config.ini with every jar as reference:file:, then runs the Equinox Java launcher.
# Where there is no display, it runs itself again under Xvfb.
set -euo pipefail
if [ -z "${DISPLAY:-}" ]; then
  exec xvfb-run -a -s "-screen 0 1280x1024x24" "$0" "$@"
fi
HERE="$(cd "$(dirname "$0")" && pwd)"
CONF="${RCP_CONFIGURATION:-$HERE/configuration}"
DATA="${RCP_DATA:-$HERE/workspace}"
OSGI_JAR="$(ls "$HERE"/plugins/org.eclipse.osgi-[0-9]*.jar)"
LAUNCHER_JAR="$(ls "$HERE"/plugins/org.eclipse.equinox.launcher-[0-9]*.jar)"
bundles=""
for jar in "$HERE"/plugins/*.jar; do
  case "$(basename "$jar")" in
    org.eclipse.osgi-[0-9]*|org.eclipse.equinox.launcher-[0-9]*) continue ;;
    org.eclipse.equinox.common-[0-9]*|org.apache.felix.scr-[0-9]*|org.eclipse.equinox.event-[0-9]*|osgi-resource-locator-[0-9]*)
      start="@2:start" ;;
    org.eclipse.core.runtime-[0-9]*) start="@start" ;;
    *) start="" ;;
  esac
  bundles="${bundles:+$bundles,}reference:file:$jar$start"
done
mkdir -p "$CONF"
cat > "$CONF/config.ini" <<INI
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.product=com.seldatro.wrxconfiguration.product
eclipse.application=com.seldatro.wrxconfiguration.application
INI
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
exec "$JAVA" -Dosgi.framework="file:$OSGI_JAR" -Dosgi.nls.warnings=ignore \
  -Dorg.slf4j.simpleLogger.showThreadName=false -Dorg.slf4j.simpleLogger.showShortLogName=true ${JAVA_OPTS:-} -jar "$LAUNCHER_JAR" -install "$HERE" \
  -configuration "$CONF" -data "$DATA" -clean -consoleLog "$@"
