/*
 * Exercises PasswordHash.main, which takes an entity name, a username, a password and an output
 * path and writes two SQL inserts with single quotes doubled; the user row stores a hash that
 * Password.checkPw must accept. A second test checks that three arguments are rejected with a
 * usage message.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.openspcoop2.utils.crypt.Password;

public class PasswordHashTest {

	@Test
	public void writesTheTwoInserts() throws Exception {
		File out = File.createTempFile("inserts", ".sql");
		// Pre-filling the file means the two-line check passes only if main replaces the content
		// rather than appending.
		Files.writeString(out.toPath(), "x".repeat(1000));
		PasswordHash.main(new String[] {"Comune dell'Aquila", "ad'min", "pass'word", out.getPath()});
		List<String> lines = Files.readAllLines(out.toPath());
		assertEquals(2, lines.size());
		assertEquals("INSERT INTO enti (nome) VALUES ('Comune dell''Aquila');", lines.get(0));
		String prefix = "INSERT INTO utenti (username, password, nome, cognome, superuser, id_ente) VALUES ('ad''min','";
		String suffix = "','ad''min','Amministratore',true,(SELECT id FROM enti WHERE nome = 'Comune dell''Aquila'));";
		assertTrue(lines.get(1).startsWith(prefix));
		assertTrue(lines.get(1).endsWith(suffix));
		// The hash is whatever sits between the fixed prefix and suffix.
		String hash = lines.get(1).substring(prefix.length(), lines.get(1).length() - suffix.length());
		assertNotEquals("pass''word", hash);
		// Verifies against the raw password, not the quote-doubled SQL form.
		assertTrue(new Password().checkPw("pass'word", hash));
		assertFalse(new Password().checkPw("other", hash));
	}

	@Test
	public void refusesThreeArguments() {
		try {
			PasswordHash.main(new String[] {"ente", "admin", "secret"});
			fail();
		}
		catch(Exception e) {
			assertTrue(e.getMessage().startsWith("Usage: PasswordHash nomeEnte"));
		}
	}
}
