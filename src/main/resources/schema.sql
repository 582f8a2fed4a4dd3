CREATE TABLE enti (
	id SERIAL PRIMARY KEY,
	nome VARCHAR(255)
);

CREATE TABLE utenti (
	username VARCHAR(255),
	password VARCHAR(255),
	nome VARCHAR(255),
	cognome VARCHAR(255),
	superuser BOOLEAN,
	id_ente INTEGER REFERENCES enti (id)
);
