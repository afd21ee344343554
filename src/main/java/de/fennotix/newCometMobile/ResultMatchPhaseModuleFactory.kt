package de.fennotix.newCometMobile
