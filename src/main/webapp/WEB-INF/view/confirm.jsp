<%@ include file="header.jspf" %>
<html><body>
<c:set var="bean" value="${appForm}"/>
<%@ include file="fields.jspf" %>
<form method="post"><button formaction="modify">modify</button> <button formaction="store">store</button></form>
</body></html>
