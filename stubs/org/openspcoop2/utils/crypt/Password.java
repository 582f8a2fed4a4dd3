// Stand-in for the org.openspcoop2 utilities' Password, which no registry here serves, hashing with commons-codec.
package org.openspcoop2.utils.crypt;

import org.apache.commons.codec.digest.Crypt;

public class Password {

	public String cryptPw(String password) {
		return Crypt.crypt(password);
	}

	public boolean checkPw(String password, String hash) {
		return Crypt.crypt(password, hash).equals(hash);
	}
}
