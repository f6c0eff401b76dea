# Build step run by Maven (generate-sources): unpacks the library AARs that maven-dependency-plugin fetched,
# puts their classes into target/classes, packages the app's res/ with the libraries' res/ through Debian's aapt
# (R classes for the app and every library package, the resource apk Robolectric reads, with the assets and
# the database built from src/main/schema/TalvaTec.sql), and copies the
# sources that compile (src/main/java less tools/excluded.txt, plus stubs/libs) into target/src-main.
# Usage: python3 tools/prepare.py ANDROID_ALL_JAR
import glob, json, os, re, shutil, sqlite3, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
T = 'target'
AAR = T + '/aar'
GEN = T + '/gen'
SRC = T + '/src-main'
ASSETS = T + '/assets'
SCHEMA = 'src/main/schema/TalvaTec.sql'


def unpack(folder):
    """Each fetched AAR of aar/<folder> to aar/unpacked/<name>; returns (jars, res dirs, packages)."""
    jars, res, pkgs = [], [], []
    for f in sorted(glob.glob(AAR + '/' + folder + '/*')):
        name = os.path.basename(f)
        if name.endswith('.jar'):
            jars.append(f)
            continue
        d = AAR + '/unpacked/' + name[:-4]
        if not os.path.isdir(d):
            zipfile.ZipFile(f).extractall(d)
        if os.path.exists(d + '/classes.jar'):
            jars.append(d + '/classes.jar')
        jars += sorted(glob.glob(d + '/libs/*.jar'))
        if os.path.isdir(d + '/res') and os.listdir(d + '/res'):
            res.append(d)
        m = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml', encoding='utf-8').read())
        pkgs.append(m.group(1))
    return jars, res, sorted(set(pkgs))


def merge(jars, out):
    """The libraries' classes go into target/classes (or test-classes), which Maven puts on the class paths."""
    stamp = out + '/.libraries'
    if os.path.exists(stamp) and all(os.path.getmtime(j) <= os.path.getmtime(stamp) for j in jars):
        return
    services = {}
    for j in jars:
        z = zipfile.ZipFile(j)
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and n.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                continue
            if n.startswith('META-INF/services/'):
                services.setdefault(n, []).append(z.read(n).decode())
                continue
            if n.endswith('module-info.class') or os.path.exists(os.path.join(out, n)):
                continue
            os.makedirs(os.path.dirname(os.path.join(out, n)), exist_ok=True)
            open(os.path.join(out, n), 'wb').write(z.read(n))
    for n, parts in services.items():
        os.makedirs(os.path.join(out, 'META-INF/services'), exist_ok=True)
        open(os.path.join(out, n), 'w').write('\n'.join(parts))
    open(stamp, 'w').close()


def fixres(libs):
    """Copies each library's res/ and rewrites what aapt v1 cannot read; returns the framework attrs dropped."""
    dst = AAR + '/res-fixed'
    done = dst + '/stripped.json'
    if os.path.exists(done):
        return json.load(open(done))
    shutil.rmtree(dst, ignore_errors=True)
    dump = subprocess.run(['aapt', 'd', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'android:attr/(\w+)', dump))
    macros, stripped = {}, {}
    for lib in libs:
        for f in glob.glob(lib + '/res/values*/*.xml'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()

    def mac(v):
        while v.startswith('@macro/'):
            v = macros[v[7:]]
        return v

    for lib in libs:
        r = lib + '/res'
        for f in glob.glob(r + '/**/*', recursive=True):
            if os.path.isdir(f):
                continue
            q = re.search(r'-v(\d+)(?:/|$)', os.path.dirname(os.path.relpath(f, r)))
            if q and int(q.group(1)) > 29:
                continue
            out = os.path.join(dst, os.path.basename(lib), 'res', os.path.relpath(f, r))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(f, out)
                continue
            s = open(f, encoding='utf-8').read()
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'@macro/[\w.]+', lambda m: mac(m.group(0)), s)

            def styleable(m):
                body, seen = m.group(0), set()
                sname = re.search(r'name="([^"]+)"', body).group(1)

                def one(a):
                    n = a.group(1)
                    if n in seen:
                        return ''
                    if n.startswith('android:') and n[8:] not in known:
                        stripped.setdefault(sname, set()).add(n[8:])
                        return ''
                    seen.add(n)
                    return a.group(0)
                body = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', body)
                return re.sub(r'<attr name="([^"]+)"(?:[^>]*/>|[^>]*>.*?</attr>)', one, body, flags=re.S)
            s = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2%</item>', s)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, s, flags=re.S)
            s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                       lambda m: '' if m.group(1) not in known else m.group(0), s)
            if '/values' not in f:
                s = re.sub(r'\s+android:(\w+)="[^"]*"',
                           lambda m: '' if m.group(1) not in known and m.group(1) != 'id' else m.group(0), s)
                s = s.replace('"@id/', '"@+id/')
            open(out, 'w', encoding='utf-8').write(s)
    stripped = {k: sorted(v) for k, v in stripped.items()}
    json.dump(stripped, open(done, 'w'))
    return stripped


def patch_r(stripped, android_all):
    """Puts the framework attrs that fixres dropped (android:lStar ...) back into the R.styleable arrays."""
    javap = subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$attr'],
                           capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}
    for f in glob.glob(GEN + '/**/R.java', recursive=True):
        s = o = open(f).read()
        for st, attrs in stripped.items():
            m = re.search(r'public static final int\[\] ' + st + r' = \{([^}]*)\};', s)
            if not m:
                continue
            vals = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            idx = {int(im.group(2)): im.group(1)
                   for im in re.finditer(r'public static (?:final )?int ' + st + r'_(\w+) ?= ?(\d+);', s)}
            entries = [(vals[i], idx.get(i)) for i in range(len(vals))]
            entries += [(ids[a], 'android_' + a) for a in attrs if a in ids]
            entries.sort(key=lambda e: e[0] & 0xffffffff)
            s = s[:m.start()] + 'public static final int[] ' + st + ' = {\n            ' + \
                ', '.join('0x%08x' % (v & 0xffffffff) for v, _ in entries) + '\n        };' + s[m.end():]
            s = re.sub(r'\n\s*public static (?:final )?int ' + st + r'_(\w+) ?= ?\d+;', '', s)
            fields = ''.join(f'\n        public static final int {st}_{n} = {i};' for i, (v, n) in enumerate(entries) if n)
            k = s.index('public static final int[] ' + st + ' = {')
            k = s.index('};', k) + 2
            s = s[:k] + fields + s[k:]
        if s != o:
            open(f, 'w').write(s)


def assets():
    """src/main/assets plus TalvaTec.sqlite, the database the app copies on its first start, made from its schema."""
    shutil.rmtree(ASSETS, ignore_errors=True)
    shutil.copytree('src/main/assets', ASSETS) if os.path.isdir('src/main/assets') else os.makedirs(ASSETS)
    if os.path.exists(SCHEMA):
        db = sqlite3.connect(ASSETS + '/TalvaTec.sqlite')
        db.executescript(open(SCHEMA, encoding='utf-8').read())
        db.commit()
        db.close()


def package(libs, pkgs):
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', GEN, '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res', '-A', ASSETS, '-I', FRAMEWORK, '-F', AAR + '/resources.ap_',
           '--extra-packages', ':'.join(p for p in pkgs if p != 'com.talvatec')]
    for lib in libs:
        cmd += ['-S', AAR + '/res-fixed/' + os.path.basename(lib) + '/res']
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr)


def sources():
    """src/main/java less the files tools/excluded.txt names, plus the library stand-ins of stubs/libs."""
    excluded = {l.strip() for l in open('tools/excluded.txt') if l.strip() and not l.startswith('#')}
    shutil.rmtree(SRC, ignore_errors=True)
    for root in ('src/main/java', 'stubs/libs'):
        for f in glob.glob(root + '/**/*.*', recursive=True):
            rel = os.path.relpath(f, root)
            if root == 'src/main/java' and rel in excluded:
                continue
            out = os.path.join(SRC, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(f, out)


def test_config():
    d = T + '/test-classes/com/android/tools'
    os.makedirs(d, exist_ok=True)
    a = os.path.abspath
    open(d + '/test_config.properties', 'w').write(
        f'android_merged_manifest={a("src/main/AndroidManifest.xml")}\n'
        f'android_merged_assets={a(ASSETS)}\n'
        f'android_resource_apk={a(AAR + "/resources.ap_")}\n'
        'android_custom_package=com.talvatec\n')


if __name__ == '__main__':
    jars, libs, pkgs = unpack('files')
    merge(jars, T + '/classes')
    merge(unpack('test-files')[0], T + '/test-classes')
    stripped = fixres(libs)
    assets()
    package(libs, pkgs)
    patch_r(stripped, sys.argv[1])
    sources()
    test_config()
