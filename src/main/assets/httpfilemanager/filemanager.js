// WiFi-transfer file manager: lists the app's Download folder (/MyFolder, /list) and uploads, downloads,
// creates, renames and deletes through the phone's web server. T holds the page's texts.
var root = '', cur = '';
function $(id) { return document.getElementById(id); }
function post(url, data, done) {
  var x = new XMLHttpRequest();
  x.open('POST', url);
  x.onload = function () { if (x.status != 200) alert(T.failed + ' (' + x.status + ')'); if (done) done(); };
  if (data instanceof FormData) x.send(data);
  else { x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); x.send(new URLSearchParams(data).toString()); }
}
function size(n) { var u = ['B', 'KB', 'MB', 'GB'], i = 0; while (n >= 1024 && i < 3) { n /= 1024; i++; } return n.toFixed(i ? 1 : 0) + ' ' + u[i]; }
function list(path) {
  cur = path;
  $('path').textContent = '/' + path.substring(root.length);
  fetch('/list?path=' + encodeURIComponent(path)).then(function (r) { return r.json(); }).then(function (items) {
    var rows = $('rows');
    rows.innerHTML = '';
    if (cur != root) items.unshift({name: '..', path: cur.replace(/[^\/]+\/$/, '')});
    items.forEach(function (it) {
      var tr = document.createElement('tr'), a = document.createElement('a'), dir = it.path.slice(-1) == '/';
      a.textContent = it.name;
      if (dir) { a.href = '#'; a.onclick = function () { list(it.path); return false; }; }
      else a.href = '/download?path=' + encodeURIComponent(it.path);
      tr.insertCell().appendChild(a);
      tr.insertCell().textContent = dir ? '' : size(it.size);
      var ops = tr.insertCell();
      if (it.name != '..') {
        op(ops, T.rename, function () {
          var name = prompt(T.rename, it.name);
          if (name) post('/move', {oldPath: it.path.replace(/\/$/, ''), newPath: cur + name}, refresh);
        });
        op(ops, T.del, function () { if (confirm(T.del + ' ' + it.name + '?')) post('/delete', {path: it.path}, refresh); });
      }
      rows.appendChild(tr);
    });
  });
}
function op(cell, text, click) { var b = document.createElement('button'); b.textContent = text; b.onclick = click; cell.appendChild(b); }
function refresh() { list(cur); }
function mkdir() { var name = prompt(T.folder); if (name) post('/create', {path: cur + name}, refresh); }
function upload() {
  var files = $('files').files, left = files.length;
  for (var i = 0; i < files.length; i++) {
    var f = new FormData();
    f.append('path', cur);
    f.append('files[]', files[i]);
    post('/upload', f, function () { if (--left == 0) { $('files').value = ''; refresh(); } });
  }
}
fetch('/MyFolder').then(function (r) { return r.json(); }).then(function (d) { root = d.data; list(root); });
