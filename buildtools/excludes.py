#!/usr/bin/env python3
"""Partial-build helper: keeps the pom's left-out list and README's in step.
usage: python3 buildtools/excludes.py [REPO] [--write]
Finds, by a javac fixpoint, which first-commit Java files under src/main/java compile now
(against the served libraries, stubs/, the generated R and the Kotlin classes of the last mvn
build), prints the files still left out, and with --write rewrites the pom's <excludes> block
and the README's left-out list (between the LEFT-OUT markers). Run `mvn -q -B generate-sources`
(or any build) first so that target/ has the AAR classes and R sources.
"""
import os, re, subprocess, sys, shutil, collections
repo = os.path.abspath(next((a for a in sys.argv[1:] if not a.startswith('--')), '.'))
write = '--write' in sys.argv
os.chdir(repo)
tmp = f'/tmp/excl-{os.path.basename(repo)}-{os.getpid()}'
os.makedirs(tmp, exist_ok=True)
cpfile = f'{tmp}/cp.txt'
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', f'-Dmdep.outputFile={cpfile}'], check=True, stdout=subprocess.DEVNULL)
# library + Kotlin classes only: drop stale class files of own Java sources
cls = f'{tmp}/classes'
shutil.rmtree(cls, ignore_errors=True)
for root, dirs, files in os.walk('target/classes'):
    for f in files:
        if not f.endswith('.class'):
            continue
        rel = os.path.relpath(os.path.join(root, f), 'target/classes')
        top = rel.split('$')[0].removesuffix('.class')
        if os.path.exists(f'src/main/java/{top}.java') or os.path.exists(f'stubs/{top}.java') or rel.startswith('com/alibaba/android/arouter/routes/'):
            continue
        os.makedirs(os.path.join(cls, os.path.dirname(rel)), exist_ok=True)
        shutil.copy(os.path.join(root, f), os.path.join(cls, rel))
cp = open(cpfile).read().strip() + ':' + cls
src = sorted(subprocess.check_output(['bash', '-c', 'find src/main/java -name "*.java"']).decode().split())
other = sorted(subprocess.check_output(['bash', '-c', 'find stubs target/generated-sources/r -name "*.java"']).decode().split())
excl = set()
while True:
    files = [f for f in src if f not in excl] + other
    open(f'{tmp}/files.txt', 'w').write('\n'.join(files))
    out = f'{tmp}/out'
    shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-d', out, '-cp', cp, f'@{tmp}/files.txt'], capture_output=True, text=True)
    errs = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    bad = errs - set(src)
    if bad:
        print('errors outside src/main/java (fix these first):', *sorted(bad), sep='\n  ')
        print(r.stderr[:5000]); sys.exit(1)
    if not errs:
        break
    excl |= errs
rel = sorted(f.removeprefix('src/main/java/') for f in excl)
print(f'{len(src) - len(rel)} of {len(src)} Java files compile; {len(rel)} left out')
if not write:
    print(*rel, sep='\n'); sys.exit(0)
pom = open('pom.xml').read()
block = '\n'.join('                <exclude>%s</exclude>' % e.replace('$$ARouter$$Autowired', '*ARouter*Autowired') for e in rel)
pom = re.sub(r'(<excludes>\n)(.*?)(\n\s*</excludes>)', lambda m: m.group(1) + block + m.group(3), pom, count=1, flags=re.S)
open('pom.xml', 'w').write(pom)
groups = collections.OrderedDict()
for e in rel:
    d, f = e.rsplit('/', 1)
    groups.setdefault(d, []).append(f.removesuffix('.java'))
kt = [l for l in subprocess.check_output(['bash', '-c', 'find src/main/java -name "*.kt"']).decode().split()]
kin = set(re.findall(r'<sourceDir>\$\{project.basedir\}/(src/main/java/[^<]+\.kt)</sourceDir>', pom))
ktout = sorted(k.removeprefix('src/main/java/') for k in kt if k not in kin)
lines = [f'{len(rel)} Java and {len(ktout)} Kotlin files of the first commit are still left out of the build, '
         'because a class they need (directly or through another left-out file) is not written yet:', '']
if not rel and not ktout:
    lines = ['None: every first-commit file is in the build.']
for d, fs in groups.items():
    lines.append(f'- `{d}`: ' + ', '.join(fs))
if ktout:
    lines.append('- Kotlin: ' + ', '.join(f'`{k}`' for k in ktout))
readme = open('README.md').read()
readme = re.sub(r'(<!-- LEFT-OUT -->\n).*?(<!-- /LEFT-OUT -->)', lambda m: m.group(1) + '\n'.join(lines) + '\n' + m.group(2), readme, flags=re.S)
open('README.md', 'w').write(readme)
print('pom.xml and README.md updated')
