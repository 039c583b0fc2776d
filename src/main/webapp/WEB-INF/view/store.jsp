<%@ include file="header.jspf" %>
<html><body>
<p><a href="edit">new entry</a> <a href="list">list</a></p>
</body></html>
