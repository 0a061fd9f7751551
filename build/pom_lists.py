#!/usr/bin/env python3
"""Rewrites pom.xml's Kotlin source list and javac excludes from build/in-build.txt (the
first-commit sources in the build); the others are excluded, and R$*.java and
com/chat/velmetix/R.java always. Writes build/not-in-build.txt, the files still out."""
import re, subprocess, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
def git(*args):
    return subprocess.run(['git', '-C', root, *args], capture_output=True, text=True).stdout.split()
first = git('ls-tree', '-r', '--name-only', git('rev-list', '--max-parents=0', 'HEAD')[0])
first = [f[len('src/main/java/'):] for f in first if f.startswith('src/main/java/')]
inb = set(l.split()[0] for l in open(root + '/build/in-build.txt') if l.strip())
rfile = lambda f: re.search(r'/R(\$\w+)?\.java$', '/' + f) is not None
kt = sorted(f for f in first if f.endswith('.kt') and f in inb)
# kotlin files written since the first commit
for dp, dn, fn in os.walk(root + '/src/main/java'):
    for n in fn:
        rel = os.path.relpath(os.path.join(dp, n), root + '/src/main/java')
        if n.endswith('.kt') and rel not in first:
            kt.append(rel)
excl = sorted(f for f in first if f.endswith('.java') and (rfile(f) or f not in inb))
pom = open(root + '/pom.xml').read()
srcs = '\n'.join('                <sourceDir>${src.main}/%s</sourceDir>' % f for f in sorted(set(kt)))
srcs += '\n                <sourceDir>${src.stubs}</sourceDir>'
pom = re.sub(r'(<!-- KOTLIN-SOURCES -->).*?(\n\s*</sourceDirs>)', lambda m: m.group(1) + '\n' + srcs + m.group(2), pom, flags=re.S)
ex = '\n'.join('                <exclude>%s</exclude>' % f for f in excl)
pom = re.sub(r'(<!-- JAVA-EXCLUDES -->).*?(\n\s*</excludes>)', lambda m: m.group(1) + '\n' + ex + m.group(2), pom, flags=re.S)
open(root + '/pom.xml', 'w').write(pom)
notin = sorted(f for f in first if f.endswith(('.java', '.kt')) and f not in inb and not rfile(f))
open(root + '/build/not-in-build.txt', 'w').write('\n'.join(notin) + '\n')
print('kotlin', len(kt), 'excluded java', len(excl), 'not in build', len(notin))
