// The help script: the collapsible table of contents and the control panel's current tab.

var treeStates = {};

// Collapses every subtree of the table of contents; a click on a subtree's toggle image opens or
// closes it.
function collapseTree(collapseText, collapsedText, collapseIcon, expandText, expandedText, expandIcon) {
  treeStates = {
    open: {icon: collapseIcon, title: collapseText, alt: expandedText},
    closed: {icon: expandIcon, title: expandText, alt: collapsedText}
  };
  var subtrees = document.querySelectorAll('li.subtree');
  for (var i = 0; i < subtrees.length; i++) {
    subtrees[i].querySelector('img.tog').onclick = toggleSubtree;
    showSubtree(subtrees[i], false);
  }
}

function toggleSubtree() {
  var subtree = this.parentNode.parentNode;
  showSubtree(subtree, subtree.querySelector('ul').style.display == 'none');
}

function showSubtree(subtree, open) {
  var state = open ? treeStates.open : treeStates.closed;
  var toggle = subtree.querySelector('img.tog');
  subtree.querySelector('ul').style.display = open ? '' : 'none';
  toggle.src = state.icon;
  toggle.title = state.title;
  toggle.alt = state.alt;
}

// Marks the control panel that just opened (its body id) as the current tab of the launch page.
function controlPageOpened() {
  if (window.parent == window) {
    return;
  }
  var tabs = window.parent.document.querySelectorAll('.tabs a');
  for (var i = 0; i < tabs.length; i++) {
    tabs[i].className = tabs[i].id == 'tab-' + document.body.id ? 'current' : '';
  }
}
