<%@ page contentType="text/html;charset=UTF-8" session="false" trimDirectiveWhitespaces="true"
    import="java.net.URLEncoder, norvora.docmaker.tools.help.Messages" %>
<%-- The help window: the control panel (contents and search) beside the content frame, which is
     named by HelpConfigServlet's target parameter and opens the page of the topic, if any. --%>
<%
  String target = application.getServletRegistration("HelpConfigServlet").getInitParameter("target");
  String topic = request.getParameter("topicname");
  String contentURI = topic == null ? "topic" : "topic?topicname=" + URLEncoder.encode(topic, "UTF-8");
%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8" />
<title>Help</title>
<style>
  .current { font-weight: bold; }
  iframe { height: 90vh; border: 1px solid #ccc; vertical-align: top; }
</style>
</head>
<body>
<div class="tabs">
  <a id="tab-toc" href="contents" target="control"><%= Messages.getString("HelpServlet.Name.TOC.Panel") %></a> |
  <a id="tab-search" href="search" target="control"><%= Messages.getString("HelpServlet.Name.Search.Panel") %></a>
</div>
<iframe name="control" src="contents" style="width: 28%"></iframe>
<iframe name="<%= target %>" src="<%= contentURI %>" style="width: 70%"></iframe>
</body>
</html>
