<%@ include file="header.jspf" %>
<html><body>
<table>
<c:forEach var="app" items="${apps}">
<tr><td><a href="show?id=${app.id}">${app.id}</a></td><td><c:out value="${app.familyName} ${app.firstName}"/></td><td>${app.registerDate}</td></tr>
</c:forEach>
</table>
<p><a href="edit">new entry</a></p>
</body></html>
