#!/usr/bin/env python3
"""Computes the out-of-build list by compiling: usage tools/fixpoint.py INITIAL_LIST OUT_LIST [WORKDIR]
(after `MAVEN_OPTS= mvn -B install -DskipTests`, with out-of-build.txt holding `**` so that nothing of the app builds).
Rounds of: stage src/main/java minus list -> kotlinc (kt + java as sources) -> add error files + static closure;
then javac over the java files against kotlin output -> add error files; repeat until both are clean.
Last, the files of the list are compiled by themselves against the built classes; those that compile come back in."""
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
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy(os.path.join(SRC, rel), dst)
    # what kapt generates in the Maven build (Glide's GlideApp & co.), so that its users resolve here too
    if not any(r.endswith('com/open/qskit/glide/QSAppGlideModule.kt') for r in excl):
        shutil.copytree(KAPT, d, dirs_exist_ok=True)
    return d
JAVAC = ['javac', '-J-Xmx4g', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-source', '8', '-target', '8']
KERR, JERR = r'^(\S+?\.(?:kt|java)):\d+:\d+: error', r'^(\S+?\.java):\d+: error'
def errfiles(log, d, pat):
    """The files (as in allfiles) that a compiler log gives errors in; d is the folder they were compiled from."""
    bad, d = set(), os.path.abspath(d)
    for m in re.finditer(pat, log, re.M):
        p = os.path.abspath(m.group(1))   # kotlinc names files under the current folder relative to it
        if p.startswith(d + '/'): p = p[len(d) + 1:]
        bad.add(p)
    for m in re.finditer(r'^\s+class ([\w.$]+), unresolved supertypes', log, re.M):
        fq = m.group(1)
        while fq and fq not in FQ:
            fq = fq.rpartition('.')[0]
        if fq: bad.add(FQ[fq])
    return bad
def kotlin_round():
    d = stage()
    kout = work + '/kout'; shutil.rmtree(kout, ignore_errors=True)
    r = subprocess.run([os.path.join(TOOLS, 'kotlinc.sh'), kout, d], capture_output=True, text=True, env=dict(os.environ, KC_NO_JAVA_ROOT='1', KC_ROOT=ROOT))
    log = r.stdout + r.stderr
    open(work + '/kotlin.log', 'w').write(log)
    bad = errfiles(log, d, KERR)
    crashed = 'exception:' in log.lower() and not bad
    return bad, r.returncode, crashed
def java_round():
    d = work + '/src'
    jfiles = [os.path.join(d, rel) for rel in allfiles if rel.endswith('.java') and rel not in excl]
    for dp, dn, fn in os.walk(KAPT):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), KAPT)
            if os.path.exists(os.path.join(d, rel)): jfiles.append(os.path.join(d, rel))
    jout = work + '/jout'; shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
    open(work + '/jfiles.txt', 'w').write('\n'.join(jfiles))
    cp = open(os.path.join(ROOT, 'target/kotlinc-cp.txt')).read().strip() + ':' + work + '/kout'
    r = subprocess.run(JAVAC + ['-d', jout, '-cp', cp, '@' + work + '/jfiles.txt'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(work + '/java.log', 'w').write(log)
    return errfiles(log, d, JERR), r.returncode
def retry(files):
    """The files of the list that compile by themselves against the classes of the last clean round (kout, jout):
    kotlinc over them (kt + java as sources), then javac over their java files; drop the files with errors, repeat."""
    cp = open(os.path.join(ROOT, 'target/kotlinc-cp.txt')).read().strip() + ':' + work + '/kout:' + work + '/jout'
    files = sorted(files)
    while files:
        rk, rj = work + '/retry-kout', work + '/retry-jout'
        shutil.rmtree(rk, ignore_errors=True); shutil.rmtree(rj, ignore_errors=True); os.makedirs(rj)
        r = subprocess.CompletedProcess([], 0, '', '')   # kotlinc refuses java files alone
        if any(f.endswith('.kt') for f in files):   # the last -cp given wins over kotlinc.sh's own
            r = subprocess.run([os.path.join(TOOLS, 'kotlinc.sh'), rk] + [os.path.join(SRC, f) for f in files] + ['-cp', cp],
                               capture_output=True, text=True, env=dict(os.environ, KC_NO_JAVA_ROOT='1', KC_ROOT=ROOT))
        log = r.stdout + r.stderr
        bad = errfiles(log, SRC, KERR) & set(files)
        js = [os.path.join(SRC, f) for f in files if f.endswith('.java')]
        if not bad and r.returncode == 0 and js:
            open(work + '/retry-jfiles.txt', 'w').write('\n'.join(js))
            r = subprocess.run(JAVAC + ['-d', rj, '-cp', cp + ':' + rk, '@' + work + '/retry-jfiles.txt'], capture_output=True, text=True)
            log = r.stdout + r.stderr
            bad = errfiles(log, SRC, JERR) & set(files)
        open(work + '/retry.log', 'w').write(log)
        print(f'retry: {len(bad)} of {len(files)} files with errors, rc={r.returncode}', flush=True)
        if not bad and r.returncode != 0:
            print('retry failed without file errors; see', work + '/retry.log'); return set()
        if not bad: break
        files = [f for f in files if f not in bad]
    return set(files)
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
retried = False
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
    if not retried:
        # files that went out with errors in some round may compile now that the rest is settled
        back = retry(excl); retried = True
        print(f'retry: {len(back)} of {len(excl)} files compile against the built classes', flush=True)
        if back:
            excl -= back; direct -= back
            continue   # one more round checks them together with the rest
    break
open(out, 'w').write('\n'.join(sorted(excl)) + '\n')
open(work + '/direct.txt', 'w').write('\n'.join(sorted(direct)) + '\n')
print('done:', len(excl), 'excluded of', len(allfiles))
