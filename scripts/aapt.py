#!/usr/bin/env python3
"""Builds R and the resource table with Debian's aapt, keeping the ids of src/main/ids.

Usage: aapt.py BUILD_DIR (run from the project's root).
Pass 1 lists the names src/main/res defines; every such name that src/main/ids/R$<type>.java lists
is pinned to its listed id with a <public> line; pass 2 makes R.java and resources.ap_.
"""
import glob, os, re, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ENTRY = re.compile(r'public static final int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);')


def aapt(*args):
    subprocess.run(['aapt', 'package', '-f', '-m', '-M', 'src/main/AndroidManifest.xml',
                    '-I', FRAMEWORK, *args], check=True)


def defined(r_java):
    names, kind = {}, None
    for line in open(r_java):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = ENTRY.search(line)
        if m and kind and kind != 'styleable':
            names.setdefault(kind, set()).add(m.group(1))
    return names


def main():
    out = sys.argv[1]
    first = os.path.join(out, 'aapt-pass1')
    pins = os.path.join(out, 'aapt-pins', 'values')
    gen = os.path.join(out, 'generated-sources', 'r')
    for d in (first, pins, gen):
        os.makedirs(d, exist_ok=True)
    aapt('-S', 'src/main/res', '-J', first)
    names = defined(os.path.join(first, 'com', 'quanetor', 'danhbai', 'R.java'))
    lines = []
    for listing in sorted(glob.glob('src/main/ids/R$*.java')):
        kind = listing.split('$')[1][:-5]
        if kind == 'styleable':
            continue
        for name, value in ENTRY.findall(open(listing).read()):
            if name in names.get(kind, ()):
                if kind == 'id':
                    lines.append('  <item type="id" name="%s"/>' % name)
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value, 0)))
    with open(os.path.join(pins, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    aapt('-S', 'src/main/res', '-S', os.path.dirname(pins), '--auto-add-overlay', '-A', 'src/main/assets',
         '-J', gen, '-F', os.path.join(out, 'resources.ap_'))


if __name__ == '__main__':
    main()
