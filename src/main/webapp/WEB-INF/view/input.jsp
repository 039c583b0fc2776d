<%@ include file="header.jspf" %>
<html><body>
<form method="post" action="confirm">
<c:forEach var="name" items="${texts}">
<p>${name} <input name="${name}" value="<c:out value="${appForm[name]}"/>"></p>
</c:forEach>
<c:forEach var="name" items="${entries}">
<p><label><input type="checkbox" name="${name}" ${appForm[name] ? "checked" : ""}> ${name}</label></p>
</c:forEach>
<p>inquiry <textarea name="inquiry"><c:out value="${appForm.inquiry}"/></textarea></p>
<button>confirm</button>
</form>
</body></html>
