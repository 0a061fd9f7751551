#!/usr/bin/env python3
"""Collects the first commit's resource ids from its R files; writes res/values/public.xml for
the resources that exist under src/main/res (values and files)."""
import os, re, sys, glob
root = sys.argv[1] if len(sys.argv) > 1 else os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(root, 'src/main/java')
ids = {}
for path in glob.glob(java + '/**/R*.java', recursive=True):
    base = os.path.basename(path)
    if not re.match(r'R(\$\w+)?\.java$', base):
        continue
    text = open(path, encoding='utf-8').read()
    if base == 'R.java':
        for m in re.finditer(r'static final class (\w+)\s*\{(.*?)\n\s*\}', text, re.S):
            for n, v in re.findall(r'int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;', m.group(2)):
                ids.setdefault((m.group(1), n), int(v, 0))
    else:
        t = base[2:-5]
        for n, v in re.findall(r'int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;', text):
            ids.setdefault((t, n), int(v, 0))
if __name__ == '__main__' and '--dump' in sys.argv:
    for (t, n), v in sorted(ids.items()):
        print(t, n, hex(v & 0xffffffff))
    sys.exit()
res = os.path.join(root, 'src/main/res')
have = set()
for d in os.listdir(res):
    t = d.split('-')[0]
    p = os.path.join(res, d)
    if t == 'values':
        for f in os.listdir(p):
            if f == 'public.xml':
                continue
            x = open(os.path.join(p, f), encoding='utf-8').read()
            for tag, name in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array|plurals|bool|integer|item|attr|declare-styleable)\b[^>]*?name="([^"]+)"', x):
                if tag == 'item':
                    m = re.search(r'<item\b[^>]*name="%s"[^>]*type="(\w+)"' % re.escape(name), x)
                    if not m: continue
                    tag = m.group(1)
                tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                have.add((tag, name.replace('.', '_')))
    else:
        for f in os.listdir(p):
            have.add((t, f.split('.')[0]))
    # ids declared in layouts
    if t in ('layout', 'menu'):
        for f in os.listdir(p):
            for name in re.findall(r'@\+id/(\w+)', open(os.path.join(p, f), encoding='utf-8').read()):
                have.add(('id', name))
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (t, n) in sorted(have):
    if (t, n) in ids and t != 'styleable':
        v = ids[(t, n)] & 0xffffffff
        name = n
        if t == 'style':
            # R names use '_' where the style name may use '.'
            name = n
        out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, name, v))
out.append('</resources>')
open(os.path.join(res, 'values/public.xml'), 'w').write('\n'.join(out) + '\n')
print('public entries:', len(out) - 3)
