#!/usr/bin/env python3
"""Computes the out-of-build list by compiling: usage tools/fixpoint.py INITIAL_LIST OUT_LIST [WORKDIR]
(after `MAVEN_OPTS= mvn -B install -DskipTests`, with out-of-build.txt holding `**` so that nothing of the app builds).
Rounds of: stage src/main/java minus list -> kotlinc (kt + java as sources) -> add error files + static closure;
then javac over the java files against kotlin output -> add error files; repeat until both are clean."""
import os, re, subprocess, sys, shutil
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(ROOT, 'src/main/java')
TOOLS = os.path.join(ROOT, 'tools')
init, out = sys.argv[1], sys.argv[2]
work = sys.argv[3] if len(sys.argv) > 3 else '/tmp/fp'
excl = set(l.strip() for l in open(init) if l.strip() and not l.startswith('#')) if os.path.exists(init) else set()
allfiles = []
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if f.endswith(('.kt', '.java')):
            allfiles.append(os.path.relpath(os.path.join(dp, f), SRC))
def fq2file():
    m = {}
    for rel in allfiles:
        base = os.path.splitext(rel)[0].replace('/', '.')
        m[base] = rel
    return m
FQ = fq2file()
def closure():
    lst = work + '/excl.txt'
    open(lst, 'w').write('\n'.join(sorted(excl)) + '\n')
    subprocess.run(['python3', os.path.join(TOOLS, 'closure.py'), SRC, lst, lst], check=True)
    excl.clear(); excl.update(l.strip() for l in open(lst) if l.strip())
def stage():
    d = work + '/src'
    shutil.rmtree(d, ignore_errors=True)
    for rel in allfiles:
        if rel in excl: continue
        dst = os.path.join(d, rel)
        if rel.startswith('com/valneno/smileback/Utils/') and re.search(r'^package com\.valneno\.smileback\.utils', open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read(), re.M):
            dst = os.path.join(d, 'com/valneno/smileback/utils', rel[len('com/valneno/smileback/Utils/'):])   # as the Maven staging does
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy(os.path.join(SRC, rel), dst)
    # what kapt generates in the Maven build (Glide's GlideApp & co.), so that its users resolve here too
    if not any(r.endswith('com/open/qskit/glide/QSAppGlideModule.kt') for r in excl):
        shutil.copytree(KAPT, d, dirs_exist_ok=True)
    return d
err_re = re.compile(r'^(?:/tmp/\S+?/src/|%s/)?(\S+?\.(?:kt|java)):\d+(?::\d+)?: error' % re.escape(work + '/src'), re.M)
def kotlin_round():
    d = stage()
    kout = work + '/kout'; shutil.rmtree(kout, ignore_errors=True)
    r = subprocess.run([os.path.join(TOOLS, 'kotlinc.sh'), kout, d], capture_output=True, text=True, env=dict(os.environ, KC_NO_JAVA_ROOT='1', KC_ROOT=ROOT))
    log = r.stdout + r.stderr
    open(work + '/kotlin.log', 'w').write(log)
    bad = set()
    for m in re.finditer(r'^(\S+?\.(?:kt|java)):\d+:\d+: error', log, re.M):
        p = m.group(1)
        if p.startswith(d + '/'): p = p[len(d) + 1:]
        if p.startswith('com/valneno/smileback/utils/') and not os.path.exists(os.path.join(SRC, p)):
            p = 'com/valneno/smileback/Utils/' + p[len('com/valneno/smileback/utils/'):]
        bad.add(p)
    for m in re.finditer(r'^\s+class ([\w.$]+), unresolved supertypes', log, re.M):
        fq = m.group(1)
        while fq and fq not in FQ:
            fq = fq.rpartition('.')[0]
        if fq: bad.add(FQ[fq])
    crashed = 'exception:' in log.lower() and not bad
    return bad, r.returncode, crashed
def java_round():
    d = work + '/src'
    def staged(rel):
        if rel.startswith('com/valneno/smileback/Utils/') and not os.path.exists(os.path.join(d, rel)):
            return os.path.join(d, 'com/valneno/smileback/utils', rel[len('com/valneno/smileback/Utils/'):])
        return os.path.join(d, rel)
    jfiles = [staged(rel) for rel in allfiles if rel.endswith('.java') and rel not in excl]
    for dp, dn, fn in os.walk(KAPT):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), KAPT)
            if os.path.exists(os.path.join(d, rel)): jfiles.append(os.path.join(d, rel))
    jout = work + '/jout'; shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
    open(work + '/jfiles.txt', 'w').write('\n'.join(jfiles))
    cp = open(os.path.join(ROOT, 'target/kotlinc-cp.txt')).read().strip() + ':' + work + '/kout'
    r = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
                        '-d', jout, '-cp', cp, '@' + work + '/jfiles.txt'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(work + '/java.log', 'w').write(log)
    bad = set()
    for m in re.finditer(r'^(\S+?\.java):\d+: error', log, re.M):
        p = m.group(1)
        if p.startswith(d + '/'): p = p[len(d) + 1:]
        if p.startswith('com/valneno/smileback/utils/') and not os.path.exists(os.path.join(SRC, p)):
            p = 'com/valneno/smileback/Utils/' + p[len('com/valneno/smileback/utils/'):]
        bad.add(p)
    return bad, r.returncode
os.makedirs(work, exist_ok=True)
# what kapt makes in the Maven build: Glide's GlideApp & co. from the app's @GlideModule
KAPT = work + '/kapt-gen'
G = os.path.expanduser('~/.m2/repository/com/github/bumptech/glide')
gsrc = work + '/glide-src/com/open/qskit/glide'
os.makedirs(gsrc, exist_ok=True); os.makedirs(KAPT, exist_ok=True)
os.makedirs(work + '/glide-gen', exist_ok=True); os.makedirs(work + '/glide-cls', exist_ok=True)
if not os.path.exists(os.path.join(ROOT, 'target/kotlinc-cp.txt')):   # kotlinc.sh writes the class path first
    subprocess.run([os.path.join(TOOLS, 'kotlinc.sh'), work + '/none'], capture_output=True, env=dict(os.environ, KC_ROOT=ROOT))
open(gsrc + '/QSAppGlideModule.java', 'w').write('package com.open.qskit.glide;\n@com.bumptech.glide.annotation.GlideModule\n'
    'public class QSAppGlideModule extends com.bumptech.glide.module.AppGlideModule {}\n')
subprocess.run(['javac', '-nowarn', '-processorpath', G + '/compiler/4.12.0/compiler-4.12.0.jar:' + G + '/annotations/4.12.0/annotations-4.12.0.jar',
                '-s', work + '/glide-gen', '-d', work + '/glide-cls', '-cp', open(os.path.join(ROOT, 'target/kotlinc-cp.txt')).read().strip(),
                gsrc + '/QSAppGlideModule.java'], capture_output=True)
for f in ('GlideApp', 'GlideRequests', 'GlideRequest', 'GlideOptions'):
    os.makedirs(KAPT + '/com/open/qskit/glide', exist_ok=True)
    p = work + '/glide-gen/com/open/qskit/glide/' + f + '.java'
    if os.path.exists(p): shutil.copy(p, KAPT + '/com/open/qskit/glide/')
direct = set(excl)   # the files given; what the closure adds to them gets another try below
closure()
readmitted = False
readmit_round = 0
rnd = 0
while True:
    rnd += 1
    bad, rc, crashed = kotlin_round()
    print(f'round {rnd} kotlin: {len(bad)} files with errors, rc={rc}, excluded so far {len(excl)}', flush=True)
    if crashed: print('kotlin crashed; see', work + '/kotlin.log'); break
    if bad:
        direct |= bad
        excl |= bad
        if not readmitted or rnd >= readmit_round + 40: closure()
        continue
    if rc != 0:
        print('kotlin failed without file errors; see', work + '/kotlin.log'); break
    jbad, jrc = java_round()
    print(f'round {rnd} java: {len(jbad)} files with errors, rc={jrc}', flush=True)
    if jbad:
        direct |= jbad
        excl |= jbad
        if not readmitted or rnd >= readmit_round + 40: closure()
        continue
    if jrc != 0:
        print('javac failed without file errors; see', work + '/java.log'); break
    if not readmitted and len(excl - direct) > 0:
        # the closure guessed; give the files it alone left out a real try
        print(f'readmitting {len(excl - direct)} files left out by the closure only', flush=True)
        excl.clear(); excl.update(direct); readmitted = True; readmit_round = rnd
        continue
    break
open(out, 'w').write('\n'.join(sorted(excl)) + '\n')
open(work + '/direct.txt', 'w').write('\n'.join(sorted(direct)) + '\n')
print('done:', len(excl), 'excluded of', len(allfiles))
