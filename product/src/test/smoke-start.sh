#!/bin/bash
# Smoke start: starts the program for a few seconds under the display (Xvfb where there is none)
# and fails where the window with the product's version in its title does not open, or where the
# log shows a bundle that did not resolve or start, or an exception.
set -u
if [ -z "${DISPLAY:-}" ]; then
  exec xvfb-run -a -s "-screen 0 1280x1024x24" "$0" "$@"
fi
RCP="$(cd "$1" && pwd)"
WORK="$(mktemp -d)"
export RCP_CONFIGURATION="$WORK/configuration" RCP_DATA="$WORK/workspace"
"$RCP/launch.sh" > "$WORK/console.log" 2>&1 &
PID=$!
window=""
for _ in $(seq 90); do
  window="$(xdotool search --name 'Terminal Configuration 1\.14\.0' 2>/dev/null | head -1)"
  [ -n "$window" ] && break
  kill -0 "$PID" 2>/dev/null || break
  sleep 1
done
sleep 5
kill "$PID" 2>/dev/null
wait "$PID" 2>/dev/null
cat "$WORK/console.log" "$WORK/workspace/.metadata/.log" 2>/dev/null > "$WORK/all.log"
status=0
if [ -z "$window" ]; then
  echo "smoke start: no window titled with the product version 1.14.0"
  status=1
fi
if grep -nE 'Exception|^!ENTRY \S+ (2|4) |[Cc]ould not resolve|[Uu]nresolved|failed to start' "$WORK/all.log"; then
  echo "smoke start: the log shows a failure (above)"
  status=1
fi
[ "$status" = 0 ] && echo "smoke start: window opened, log clean"
rm -rf "$WORK"
exit "$status"
