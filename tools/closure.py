#!/usr/bin/env python3
"""Static closure for the out-of-build list.
usage: closure.py SRC_ROOT EXCLUDED_IN(list of rel paths) EXCLUDED_OUT
Adds every file that references (by import of the fq name, or same package + simple name) a top-level
declaration of an excluded file, to a fixpoint."""
import os, re, sys
root, fin, fout = sys.argv[1:4]
excl = set(l.strip() for l in open(fin) if l.strip() and not l.startswith('#'))
files = {}
for dp, dn, fn in os.walk(root):
    for f in fn:
        if f.endswith(('.kt', '.java')):
            p = os.path.join(dp, f); rel = os.path.relpath(p, root)
            files[rel] = open(p, encoding='utf-8', errors='replace').read()
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)', re.M)
decl_kt = re.compile(r'^(?:(?:public|internal|private|data|sealed|abstract|open|enum|annotation|inline|value|expect|actual|fun)\s+)*(?:class|object|interface|typealias|fun(?:\s*<[^>]*>)?\s+(?:[\w.<>?, ]+\.)?|val\s+(?:[\w.<>?, ]+\.)?|var\s+(?:[\w.<>?, ]+\.)?)\s*(\w+)', re.M)
decl_java = re.compile(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface)\s+(\w+)', re.M)
info = {}
for rel, t in files.items():
    m = pkg_re.search(t); pkg = m.group(1) if m else ''
    imps = set(imp_re.findall(t))
    if rel.endswith('.kt'):
        decls = set(decl_kt.findall(t))
    else:
        decls = set(decl_java.findall(t))
    decls.add(os.path.splitext(os.path.basename(rel))[0])
    words = set(re.findall(r'\b\w+\b', t))
    info[rel] = (pkg, imps, decls, words)
# index: fqname -> files declaring
changed = True
while changed:
    changed = False
    gone = {}
    for rel in excl:
        if rel in info:
            pkg, _, decls, _ = info[rel]
            for d in decls:
                gone.setdefault(pkg, set()).add(d)
    for rel, (pkg, imps, decls, words) in info.items():
        if rel in excl: continue
        hit = False
        same = gone.get(pkg, set())
        if {w for w in same if w[:1].isupper()} & (words - decls):
            hit = True
        else:
            for i in imps:
                p, _, n = i.rpartition('.')
                if n in gone.get(p, ()):
                    hit = True; break
                # nested import Outer.Inner
                p2, _, n2 = p.rpartition('.')
                if n2 and n2 in gone.get(p2, ()):
                    hit = True; break
        if hit:
            excl.add(rel); changed = True
open(fout, 'w').write('\n'.join(sorted(excl)) + '\n')
print(len(excl), 'excluded of', len(info))
