#!/usr/bin/env python3
"""Resolve the AndroidX/AAR dependency closure like Gradle would (highest version wins,
POM <dependencyManagement> entries act as version constraints, types taken from each
artifact's own POM), and write it as a flat, non-transitive <dependency> list into pom.xml
between the markers <!-- BEGIN android-deps --> and <!-- END android-deps -->.

Why: Maven cannot consume AndroidX POMs transitively:
  * exact ranges like [1.7.1] between sibling artifacts -> "Could not resolve version conflict"
  * many POMs (material, KMP *-android variants) omit <type>aar</type> -> Maven asks for a .jar that does not exist
Roots are read from android-deps.txt (group:artifact:version per line, '#' comments).
POMs are downloaded with Maven itself (mvn dependency:resolve on a throw-away pom).
Usage: python3 tools/resolve-android-deps.py   (from the project dir)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
# Provided by the build itself, or not wanted on an Android classpath.
SKIP = {
    ('org.jetbrains.kotlin', 'kotlin-stdlib'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'),
    ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8'), ('org.jetbrains.kotlin', 'kotlin-stdlib-common'),
    # native renderer that can't load on the JVM: com.shockwave.pdfium is a stand-in in stubs/
    ('com.github.mhiew', 'pdfium-android'),
    # bga-zxing's POM names its sibling by a broken coordinate; cn.bingoogolapple:bga-qrcodecore is a root
    ('BGAQRCode-Android', 'qrcodecore'),
}

def vkey(v):
    parts = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            parts.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': 0, 'beta': 0, 'rc': 0}.get(re.sub(r'\d+$', '', q), 1)
            parts.append((0 if rank == 0 else 1, 0, q))
    # release (no qualifier) sorts after qualifiers of same numbers
    parts.append((1, 0, ''))
    return parts

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch_poms(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not missing:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                           capture_output=True, text=True)
    if r.returncode != 0:
        bad = [x for x in missing if not os.path.exists(pom_path(*x))]
        sys.exit('could not download the POM of (pin a served version in android-deps.txt):\n  '
                 + '\n  '.join(':'.join(x) for x in bad) + '\n' + r.stdout[-1500:])

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, '')] = (p.text or '').strip()
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    def deps(parent):
        out = []
        if parent is None:
            return out
        for d in parent.findall(NS + 'dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            ver = sub(text(d, 'version'))
            if not ver or '${' in ver:
                continue
            ver = ver.strip('[]()').split(',')[0]
            out.append((sub(text(d, 'groupId')), sub(text(d, 'artifactId')), ver, text(d, 'type') or 'jar'))
        return out
    packaging = text(root, 'packaging') or 'jar'
    return packaging, deps(root.find(NS + 'dependencies')), deps(root.find(f'{NS}dependencyManagement/{NS}dependencies'))

def main():
    roots = []
    for line in open('android-deps.txt'):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')
            roots.append((g, a, v))
    chosen = {}        # (g,a) -> version
    constraints = {}   # (g,a) -> min version from <dependencyManagement>
    for g, a, v in roots:
        chosen[(g, a)] = v
    info = {}
    while True:
        todo = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v) not in info]
        if not todo:
            break
        fetch_poms(todo)
        for g, a, v in todo:
            info[(g, a, v)] = read_pom(g, a, v)
        # recompute the graph from the roots with the current versions
        new = {(g, a): v for g, a, v in roots}
        def bump(ga, v):
            if ga in SKIP:
                return
            if ga not in new or vkey(v) > vkey(new[ga]):
                new[ga] = v
        for _ in range(50):
            before = dict(new)
            for ga, v in list(new.items()):
                key = (ga[0], ga[1], v)
                if key not in info:
                    continue
                _, ds, cs = info[key]
                for dg, da, dv, _t in ds:
                    bump((dg, da), dv)
                for cg, ca, cv, _t in cs:
                    constraints[(cg, ca)] = max(constraints.get((cg, ca), cv), cv, key=vkey)
            for ga, cv in constraints.items():
                if ga in new and vkey(cv) > vkey(new[ga]):
                    new[ga] = cv
            if new == before:
                break
        chosen = new
    # Order: every artifact before the artifacts it depends on (Gradle's resource-merge priority:
    # a library overrides its dependencies). aapt's -S order follows this list.
    deps_of = {ga: {(dg, da) for dg, da, _, _ in info[(ga[0], ga[1], v)][1] if (dg, da) in chosen}
               for ga, v in chosen.items()}
    indeg = {ga: 0 for ga in chosen}
    for ga, ds in deps_of.items():
        for d in ds:
            indeg[d] += 1
    order, ready = [], sorted(ga for ga, n in indeg.items() if n == 0)
    while ready:
        ga = ready.pop(0)
        order.append(ga)
        for d in sorted(deps_of[ga]):
            indeg[d] -= 1
            if indeg[d] == 0:
                ready.append(d)
        ready.sort()
    order += sorted(ga for ga in chosen if ga not in order)   # cycles (should not happen)
    rows = []
    for (g, a) in order:
        v = chosen[(g, a)]
        packaging, ds, _ = info[(g, a, v)]
        kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _, _ in ds)
        if packaging == 'pom' or kmp_root:
            continue   # KMP root / BOM: nothing to put on the classpath, its -android/-jvm variant is listed
        t = 'aar' if packaging == 'aar' else 'jar'
        rows.append((g, a, v, t))
    xml = []
    for g, a, v, t in rows:
        typ = '<type>aar</type>' if t == 'aar' else ''
        xml.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = open('pom.xml').read()
    block = '<!-- BEGIN android-deps (generated by tools/resolve-android-deps.py from android-deps.txt) -->\n' + '\n'.join(xml) + '\n    <!-- END android-deps -->'
    pom2, n = re.subn(r'<!-- BEGIN android-deps.*?<!-- END android-deps -->', lambda m: block, pom, flags=re.S)
    if n != 1:
        sys.exit('markers not found in pom.xml')
    open('pom.xml', 'w').write(pom2)
    print(f'{len(rows)} artifacts ({sum(1 for r in rows if r[3] == "aar")} aar)')
    for r in rows:
        print('  ' + ':'.join(r))

main()
