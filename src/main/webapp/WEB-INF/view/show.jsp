<%@ include file="header.jspf" %>
<html><body>
<p>${app.id} ${app.registerDate}</p>
<c:set var="bean" value="${app}"/>
<%@ include file="fields.jspf" %>
<p><a href="list">list</a></p>
</body></html>
