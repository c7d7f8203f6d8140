#!/usr/bin/env python3
"""generate-sources step. Unzips every AAR that maven-dependency-plugin copied to target/aar-files
(classes.jar and libs/*.jar into target/classes, so they are on every classpath), rewrites the AARs'
aapt2-era res/ for aapt v1, pins the values of the checked-in R.java files of the compile set
(target/build-src) in a public.xml, runs aapt into target/resources.ap_, writes R.java for the app package,
the EXTRA packages and every AAR package (skipping packages with a checked-in R.java in the compile set)
and Robolectric's test_config.properties.
Usage (from the project dir): python3 tools/android_res.py framework-res.apk android-all.jar"""
import glob, io, os, re, shutil, subprocess, sys, zipfile
fw, android_all = sys.argv[1], sys.argv[2]
T = 'target'
EXTRA = ['com.talsatec.views.common', 'com.talsatec.views.login']  # app packages with no checked-in R
# framework attrs aapt knows (framework-res.apk is API 29) and the ids of all attrs at runtime (android-all, API 35)
fw_res = set(re.findall(r'android:(\w+/\w+):', subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout))
fw_attrs = {r[5:] for r in fw_res if r.startswith('attr/')}
unknown_ref = re.compile(r'[@?]android:(?:(\w+)/)?(\w+)')
is_unknown = lambda x: any(f'{m.group(1) or "attr"}/{m.group(2)}' not in fw_res for m in unknown_ref.finditer(x))
rt_attrs = {m[0]: int(m[1]) for m in re.findall(r'int (\w+) = (-?\d+);', subprocess.run(
    ['javap', '-constants', '-cp', android_all, 'android.R$attr'], capture_output=True, text=True).stdout)}
for f in sorted(glob.glob(f'{T}/aar-files/**/*.aar', recursive=True)):
    d = f'{T}/aars/' + os.path.relpath(f, f'{T}/aar-files')[:-4]
    if os.path.exists(d): continue
    with zipfile.ZipFile(f) as z:
        for n in z.namelist():
            if n in ('AndroidManifest.xml', 'R.txt') or n.startswith(('res/', 'assets/')): z.extract(n, d)
            elif n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                    for e in j.namelist():
                        if e.endswith('/') or e == 'META-INF/MANIFEST.MF': continue
                        if e.endswith('.kotlin_module') and os.path.exists(f'{T}/classes/{e}'):
                            print(f'[android_res] WARNING {f}: {e} already extracted by another AAR', flush=True)
                        j.extract(e, f'{T}/classes')
# AARs are built for aapt2; make their res/ digestible for aapt v1
macros = {}
for f in glob.glob(f'{T}/aars/**/res/values*/*.xml', recursive=True):
    macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f).read(), re.S))
for f in glob.glob(f'{T}/aars/**/res/**/*.xml', recursive=True):
    if not os.path.exists(f): continue
    x = orig = open(f).read()
    x = re.sub(r'<macro name="[^"]+">.*?</macro>', '', x, flags=re.S)               # aapt2-only <macro>
    for _ in range(3): x = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)].strip(), x)
    x = re.sub(r'<dimen name="(\w+)">([\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', x)
    x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)      # aapt2-only <id .../>
    x = re.sub(r'(<attr)( format="[^"]*")( name="android:\w+")', r'\1\3', x)       # re-declared android: attrs
    unknown = lambda a: a not in fw_attrs                                             # android: attrs newer than API 29
    x = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), x)
    x = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), x, flags=re.S)
    x = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) and m.group(1) in rt_attrs else m.group(0), x)
    if '/values' not in f: x = x.replace('"@id/', '"@+id/')                        # aapt v1: forward @id refs
    v = re.search(r'/res/[\w-]*-v(\d+)[\w-]*/', f)
    if v and int(v.group(1)) >= 30 and is_unknown(x):  # API 30+ config using framework res newer than API 29:
        shutil.rmtree(os.path.dirname(f)); continue       # drop that whole config dir (falls back to older configs)
    if x != orig: open(f, 'w').write(x)

aars = sorted(os.path.dirname(m) for m in glob.glob(f'{T}/aars/**/AndroidManifest.xml', recursive=True))
pkg_of = lambda mf: re.search(r'package="([^"]+)"', open(mf).read()).group(1)
app_pkg = pkg_of('src/main/AndroidManifest.xml')

# merged assets: app's, then each AAR's
assets = f'{T}/merged-assets'
shutil.rmtree(assets, ignore_errors=True); os.makedirs(assets)
for d in ['src/main/assets'] + [f'{a}/assets' for a in aars]:
    if os.path.isdir(d): shutil.copytree(d, assets, dirs_exist_ok=True)

# the app's res, plus the pins of the checked-in R classes (public.xml; aapt v1 pins every type but attr)
app_res = f'{T}/app-res'
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree('src/main/res', app_res) if os.path.isdir('src/main/res') else os.makedirs(app_res)
os.makedirs(f'{app_res}/values', exist_ok=True)
pins = {}
for f in glob.glob(f'{T}/build-src/**/R.java', recursive=True):
    typ = None
    for line in open(f):
        m = re.search(r'class (\w+) \{', line)
        if m: typ = m.group(1) if m.group(1) != 'R' else None
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and typ and typ not in ('attr', 'styleable'):
            pins.setdefault((typ, m.group(1)), int(m.group(2), 0))
res_dirs = [app_res] + [f'{a}/res' for a in aars if os.path.isdir(f'{a}/res') and os.listdir(f'{a}/res')]
styles = {}
for d in res_dirs:
    for f in glob.glob(f'{d}/values*/*.xml'):
        styles.update({n.replace('.', '_'): n for n in re.findall(r'<style\s+name="([^"]+)"', open(f).read())})
os.makedirs(f'{T}/aapt/gen', exist_ok=True)
def aapt():
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '--min-sdk-version', '23', '--target-sdk-version', '34',
           '-M', 'src/main/AndroidManifest.xml', '-I', fw, '-A', assets,
           '-F', f'{T}/resources.ap_', '-J', f'{T}/aapt/gen', '--output-text-symbols', f'{T}/aapt']
    for d in res_dirs: cmd += ['-S', d]
    print('[android_res] ' + ' '.join(cmd[:22]) + f' ... ({len(res_dirs)} -S dirs)', flush=True)
    subprocess.run(cmd, check=True)
    return {tuple(l.split(' ', 3)[1:3]) for l in open(f'{T}/aapt/R.txt')}
defined = aapt()  # first pass: which names the res defines; only those are pinned
pinned = sorted((k, v) for k, v in pins.items() if k in defined)
seen_ids = {}
for (typ, name), v in pinned:
    if seen_ids.setdefault(v, (typ, name)) != (typ, name): print(f'[android_res] WARNING {typ}/{name}: id 0x{v:08x} taken', flush=True)
open(f'{app_res}/values/public.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
    (f'  <item type="id" name="{n}"/>\n' if t == 'id' else '') +
    f'  <public type="{t}" name="{styles.get(n, n) if t == "style" else n}" id="0x{v:08x}"/>\n'
    for (t, n), v in pinned if seen_ids[v] == (t, n)) + '</resources>\n')
aapt()
print(f'[android_res] pinned {len(pinned)} of {len(pins)} checked-in R values', flush=True)

# R.txt of the whole table -> R.java per package (library R: non-final, like AGP). A library's styleables are
# rebuilt from its own R.txt so that attrs aapt v1 could not see (android:lStar, API 31) keep their index fields.
table = {}
for line in open(f'{T}/aapt/R.txt'):
    jt, typ, name, val = line.rstrip('\n').split(' ', 3)
    table[(typ, name)] = (jt, val)
def attr_id(n):
    if n.startswith('android_'): return rt_attrs.get(n[8:])
    return int(table[('attr', n)][1], 16) if ('attr', n) in table else None
def lib_symbols(rtxt):
    syms, cur = {}, None
    for line in open(rtxt):
        jt, typ, name, val = line.rstrip('\n').split(' ', 3)
        if jt == 'int[]': cur = [name, []]; syms[(typ, name)] = cur
        elif typ == 'styleable': cur[1].append(name[len(cur[0]) + 1:])
        elif (typ, name) in table: syms[(typ, name)] = table[(typ, name)]
    for (typ, name), v in list(syms.items()):
        if typ != 'styleable': continue
        ids = sorted(i for i in (attr_id(c) for c in v[1]) if i is not None)
        syms[(typ, name)] = ('int[]', '{ ' + ', '.join(f'0x{i:08x}' for i in ids) + ' }')
        for c in v[1]:
            if attr_id(c) is not None: syms[('styleable', f'{name}_{c}')] = ('int', str(ids.index(attr_id(c))))
    return syms
def write_r(pkg, syms, final):
    out = [f'package {pkg};', '', 'public final class R {']
    for typ in sorted({k[0] for k in syms}):
        out.append(f'  public static final class {typ} {{')
        for (t, n), (jt, val) in sorted(syms.items()):
            if t != typ: continue
            val = 'new int[]' + val if jt == 'int[]' else val
            out.append(f'    public static {"final " if final else ""}{jt} {n} = {val};')
        out.append('  }')
    out.append('}')
    path = f'{T}/generated-sources/r/{pkg.replace(".", "/")}/R.java'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out) + '\n')
shutil.rmtree(f'{T}/generated-sources/r', ignore_errors=True)
checked_in = lambda pkg: os.path.exists(f'{T}/build-src/{pkg.replace(".", "/")}/R.java')
done = set()
for pkg, rtxt in [(p, None) for p in [app_pkg] + EXTRA] + [(pkg_of(f'{a}/AndroidManifest.xml'), f'{a}/R.txt') for a in aars if os.path.exists(f'{a}/R.txt')]:
    if pkg in done or checked_in(pkg) or (rtxt and not os.path.getsize(rtxt)): continue
    done.add(pkg); write_r(pkg, table if rtxt is None else lib_symbols(rtxt), rtxt is None)
print(f'[android_res] {len(table)} resources, R.java for {len(done)} packages', flush=True)

# Robolectric reads this from the test classpath (org.robolectric.internal.DefaultManifestFactory)
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
ab = os.path.abspath
open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w').write(
    f'android_merged_manifest={ab("src/main/AndroidManifest.xml")}\n'
    f'android_resource_apk={ab(T + "/resources.ap_")}\n'
    f'android_custom_package={app_pkg}\n')
