CREATE DATABASE IF NOT EXISTS clickdb;
CREATE DATABASE IF NOT EXISTS emailsavedb;
CREATE DATABASE IF NOT EXISTS central;
CREATE USER IF NOT EXISTS 'quaderia'@'localhost' IDENTIFIED BY 'quaderia';
CREATE USER IF NOT EXISTS 'quaderia'@'127.0.0.1' IDENTIFIED BY 'quaderia';
GRANT ALL ON *.* TO 'quaderia'@'localhost';
GRANT ALL ON *.* TO 'quaderia'@'127.0.0.1';
